package app.tables;

import android.content.Context;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * CipherLibrary's key-store cipher. setup makes (once) a secret key in the Android key store under an
 * alias and keeps the cipher it is used with (algorithm, block mode, padding, IV length). transform
 * enciphers ("encrypt") text, giving the IV followed by the cipher text, or deciphers such bytes
 * given as Base64 text, with the key stored under an alias or with key bytes; encode enciphers text
 * with the set-up key and gives Base64 text.
 */
public final class CipherHelper {
    private static final String KEY_STORE = "AndroidKeyStore";
    private static final String ENCRYPT = "encrypt";

    private static String keyAlias;
    private static String keyAlgorithm;
    private static String transformation;
    private static int ivLength;

    private CipherHelper() {
    }

    public static synchronized void setup(Context context, String hints, String alias, String algorithm,
            String blockMode, String padding, int keySize, int ivBytes) throws GeneralSecurityException, IOException {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            throw new NoSuchAlgorithmException(KEY_STORE + " secret keys need API 23");
        }
        KeyStore store = KeyStore.getInstance(KEY_STORE);
        store.load(null);
        if (!store.containsAlias(alias)) {
            KeyGenerator generator = KeyGenerator.getInstance(algorithm, KEY_STORE);
            generator.init(new KeyGenParameterSpec.Builder(alias,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setKeySize(keySize)
                    .setBlockModes(blockMode)
                    .setEncryptionPaddings(padding)
                    .build());
            generator.generateKey();
        }
        keyAlias = alias;
        keyAlgorithm = algorithm;
        transformation = algorithm + "/" + blockMode + "/" + padding;
        ivLength = ivBytes;
    }

    /** Runs the operation on the data with the key stored under the alias. */
    public static byte[] transform(String operation, String data, String alias)
            throws GeneralSecurityException, IOException {
        KeyStore store = KeyStore.getInstance(KEY_STORE);
        store.load(null);
        Key key = store.getKey(alias, null);
        if (key == null) {
            throw new java.security.InvalidKeyException(alias);
        }
        return run(operation, data, key);
    }

    /** Runs the operation on the data with the key bytes. */
    public static byte[] transform(String operation, String data, byte[] key)
            throws GeneralSecurityException, IOException {
        if (keyAlgorithm == null) {
            throw new NoSuchAlgorithmException("cipher not set up");
        }
        return run(operation, data, new SecretKeySpec(key, keyAlgorithm));
    }

    /** The text enciphered with the set-up key, as Base64 text. */
    public static String encode(String text) throws GeneralSecurityException, IOException {
        if (keyAlias == null) {
            throw new NoSuchAlgorithmException("cipher not set up");
        }
        return Base64Codec.encode(transform(ENCRYPT, text, keyAlias));
    }

    private static byte[] run(String operation, String data, Key key) throws GeneralSecurityException, IOException {
        if (transformation == null) {
            throw new NoSuchAlgorithmException("cipher not set up");
        }
        Cipher cipher = Cipher.getInstance(transformation);
        if (ENCRYPT.equalsIgnoreCase(operation)) {
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] body = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
            byte[] iv = cipher.getIV();
            if (iv == null || ivLength == 0) {
                return body;
            }
            byte[] out = new byte[iv.length + body.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(body, 0, out, iv.length, body.length);
            return out;
        }
        byte[] in = Base64Codec.decodeBase64(data);
        if (ivLength == 0) {
            cipher.init(Cipher.DECRYPT_MODE, key);
            return cipher.doFinal(in);
        }
        AlgorithmParameterSpec spec = transformation.toUpperCase().contains("/GCM/")
                ? new GCMParameterSpec(128, in, 0, ivLength) : new IvParameterSpec(in, 0, ivLength);
        cipher.init(Cipher.DECRYPT_MODE, key, spec);
        return cipher.doFinal(in, ivLength, in.length - ivLength);
    }
}
