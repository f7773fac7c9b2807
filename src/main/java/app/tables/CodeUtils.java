/*
 * Keeps small secret strings in private SharedPreferences, encrypting each with an RSA public key
 * held in the Android KeyStore and Base64-encoding the ciphertext. The key pair's alias is itself
 * a random UUID persisted through getOrCreateSecret, so the same key is found again on later
 * launches. Preferences, the key store, the key entry and each key are cached in static fields on
 * first use. Asking for either key calls getOrCreateKeyEntry, which reads the alias from
 * preferences and creates the pair if the store lacks it. Results come back as integer codes, or
 * as null and an empty table when a read fails.
 */
package app.tables;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.util.Log;

import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;
import com.solvavo.vm.LuaTable;
import com.solvavo.vmintf.KonyJSVM;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Calendar;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;
import javax.security.auth.x500.X500Principal;

public class CodeUtils {

    /**
     * Field names used in the table returned by getEntryTable.
     */
    public static final String IDENTIFIER_KEY = "identifier";
    public static final String SECURE_DATA_KEY = "securedata";
    public static final int ERROR_NOT_SUPPORTED = -50;
    public static final int ERROR_GENERIC = -4;
    // TAG
    private static final String TAG = "KonyKeyChainManager";

    /*
     * RSA key pair / encryption / decryption related objects.
     */
    private static final String ANDROID_KEY_STORE = "AndroidKeyStore";
    /**
     * Must match the padding and block mode the key is limited to on API 23 and later in
     * getOrCreateKeyEntry.
     */
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    // Error Codes
    private static final int ERROR_VALUE_TOO_LONG = -25311;
    /**
     * Returned by removeEntry when nothing is stored; ERROR_SAVE_FAILED covers both a failed
     * commit and a failed encryption.
     */
    private static final int ERROR_NOT_FOUND = -25300;
    private static final int ERROR_SAVE_FAILED = -36;

    // Success
    private static final int SUCCESS = 0;

    /*
     * Objects for handling the storage of keychain entries.
     */
    private static SharedPreferences preferences;
    public static SharedPreferences getPreferences() {
        if (preferences == null) {
            // The file name is the decimal hashCode of the package name plus a fixed suffix, so it
            // can start with a minus sign; changing the suffix changes the file, and entries in
            // the old file are no longer read.
            final String k = KonyMain.getAppContext().getPackageName() + "KonyKeychain";
            final String suffix = k.hashCode() + "";
            preferences = KonyMain.getAppContext().getSharedPreferences(suffix, Context.MODE_PRIVATE);

        }

        return preferences;
    }

    /*
     * Security cached items.
     */
    private static KeyStore keyStore;
    public static KeyStore getKeyStore() {
        if (keyStore == null) {
            try {
                keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
                // load(null) initializes the provider-backed store with no input stream; if it
                // fails, the object is still cached unloaded, while a failure in getInstance
                // leaves the field null so the next call retries.
                keyStore.load(null);
            } catch (IOException | NoSuchAlgorithmException | CertificateException | KeyStoreException e) {
                KonyApplication.getKonyLogger().log(2, TAG, Log.getStackTraceString(e));
            }
        }

        return keyStore;
    }

    private static PublicKey publicKey;
    public static PublicKey getPublicKey2() {
        if (publicKey == null) {
            //Get public key
            publicKey = getOrCreateKeyEntry().getCertificate().getPublicKey();
        }

        return publicKey;
    }

    private static PrivateKey cachedPrivateKey;
    public static PrivateKey getPrivateKey2() {
        if (cachedPrivateKey == null) {
            cachedPrivateKey = getOrCreateKeyEntry().getPrivateKey();
        }

        return cachedPrivateKey;
    }

    private static KeyStore.PrivateKeyEntry privateKeyEntry;
    public static KeyStore.PrivateKeyEntry getOrCreateKeyEntry() {

        if (privateKeyEntry == null) {
            try {
                //Generate the RSA Key pair.
                final String privateKeyAlias = getPrivateKeyAlias();
                // A pair is generated only when the alias is absent, so once created it is reused
                // across launches as long as the alias secret in preferences survives.
                if (!getKeyStore().containsAlias(privateKeyAlias)) {
                    KeyPairGenerator kpg = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, ANDROID_KEY_STORE);
                    Calendar start = Calendar.getInstance();
                    Calendar end = Calendar.getInstance();
                    // Keys are valid from now for 30 years.
                    end.add(Calendar.YEAR, 30);

                    AlgorithmParameterSpec spec = null;

                    // API 18 to 22 take a certificate subject and serial number; API 23 and later
                    // limit the key to decryption with PKCS#1 padding and ECB, matching
                    // TRANSFORMATION.
                    if (Build.VERSION.SDK_INT >= 18 && Build.VERSION.SDK_INT < 23) {
                        spec = new KeyPairGeneratorSpec.Builder(KonyMain.getAppContext())
                                .setAlias(privateKeyAlias)
                                .setSubject(new X500Principal("CN=kony"))
                                .setSerialNumber(BigInteger.ONE)
                                .setStartDate(start.getTime())
                                .setEndDate(end.getTime())
                                .build();
                    } else if (Build.VERSION.SDK_INT >= 23) {
                        spec = new KeyGenParameterSpec.Builder(privateKeyAlias, KeyProperties.PURPOSE_DECRYPT)
                                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                                .setBlockModes(KeyProperties.BLOCK_MODE_ECB)
                                .setKeyValidityStart(start.getTime())
                                .setKeyValidityEnd(end.getTime())
                                .build();
                    }

                    kpg.initialize(spec);
                    kpg.generateKeyPair();
                }

                // Fetched with no protection parameter; any listed exception is logged and leaves
                // the entry null, so the next call tries again.
                privateKeyEntry = (KeyStore.PrivateKeyEntry) getKeyStore().getEntry(privateKeyAlias, null);
            } catch (KeyStoreException | NoSuchAlgorithmException | NoSuchProviderException
                    | UnrecoverableEntryException | InvalidAlgorithmParameterException e) {
                KonyApplication.getKonyLogger().log(2, TAG, Log.getStackTraceString(e));
            }
        }

        return privateKeyEntry;
    }

    public static String getPrivateKeyAlias() {
        final String aliasName = "keystore_privatekey_alias";

        // The alias is a random UUID rather than a fixed string, created once and stored under
        // this preference key.
        return getOrCreateSecret(aliasName);
    }

    public static int removeEntry(String identifier) {
        // Returns ERROR_NOT_FOUND when nothing is stored under identifier, SUCCESS when the
        // synchronous commit succeeds, and ERROR_SAVE_FAILED otherwise.
        int ret = ERROR_NOT_FOUND;

        if (getPreferences().getString(identifier, null) != null) {
            SharedPreferences.Editor editor = getPreferences().edit();
            editor.remove(identifier);
            ret = editor.commit() ? SUCCESS : ERROR_SAVE_FAILED;
        }

        return ret;
    }

    public static int storeEncrypted(String identifier, String data) {
        int ret = ERROR_SAVE_FAILED;

        // 245 is 256 minus the 11 bytes PKCS#1 v1.5 padding needs, the payload of a 256-byte RSA
        // block; the check counts chars of data, which must be non-null.
        if (data.length() > 245) {
            ret = ERROR_VALUE_TOO_LONG;
        } else {
            String encryptedData = encryptRsa(data);

            // encryptRsa returns null on any caught failure, in which case nothing is written and
            // ERROR_SAVE_FAILED is returned.
            if (encryptedData != null) {
                SharedPreferences.Editor editor = getPreferences().edit();
                editor.putString(identifier, encryptedData);
                ret = editor.commit() ? SUCCESS : ERROR_SAVE_FAILED;
            }
        }

        return ret;
    }

    public static LuaTable getEntryTable(String identifier) {
        LuaTable ret = new LuaTable();

        String storedData = getPreferences().getString(identifier, null);
        // A missing identifier gives null, which decryptRsa passes through as null, so absent and
        // undecryptable entries both yield an empty table.
        String decryptionResult = decryptRsa(storedData);

        if (decryptionResult != null) {
            ret.setTable(IDENTIFIER_KEY, identifier);
            ret.setTable(SECURE_DATA_KEY, decryptionResult);
        }

        return ret;
    }

    public static String getOrCreateSecret(String identifier) {

        // On first use a fresh UUID is stored and returned directly, skipping the read path below.
        if (getPreferences().getString(identifier, null) == null) {

            SharedPreferences.Editor editor = getPreferences().edit();

            try {
                String secret = UUID.randomUUID().toString();
                // The UUID bytes go through KonyJSVM.parseData with 1 as its first integer
                // argument before Base64; the read path below passes 0 with the same second
                // argument, so both calls must change together.
                String encryptedData = Base64.encodeToString(
                        KonyJSVM.parseData(secret.getBytes("UTF-8"), 1, 2), Base64.DEFAULT);

                editor.putString(identifier, encryptedData);
                editor.commit();
                return secret;
            } catch (UnsupportedEncodingException e) {
                KonyApplication.getKonyLogger().log(2, TAG, Log.getStackTraceString(e));
            }
        }

        String storedData = getPreferences().getString(identifier, null);
        // Reverses the write path: Base64 decode, parseData with 0, then UTF-8 text; an encoding
        // error is logged and null is returned.
        byte[] encodedData = Base64.decode(storedData, Base64.DEFAULT);

        byte[] data = KonyJSVM.parseData(encodedData, 0, 2);
        String decodedData = null;
        try {
            decodedData = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            KonyApplication.getKonyLogger().log(2, TAG, Log.getStackTraceString(e));
        }
        return decodedData;
    }

    private static String decryptRsa(String encryptedData) {
        String ret = null;
        // Attempt decryption.
        if (encryptedData != null) {

            try {
                Cipher cipher = Cipher.getInstance(TRANSFORMATION);
                cipher.init(Cipher.DECRYPT_MODE, getPrivateKey2());

                InputStream in = new CipherInputStream(
                        new ByteArrayInputStream(Base64.decode(encryptedData, Base64.DEFAULT)), cipher);

                InputStream ins = new BufferedInputStream(in);
                ByteArrayOutputStream os = new ByteArrayOutputStream();
                int b;
                // Reads byte by byte until end of stream, which is when the cipher finalizes and
                // releases the plaintext.
                while ((b = ins.read()) != -1) {
                    os.write(b);
                }

                ret = os.toString("UTF-8");
            } catch (NoSuchAlgorithmException
                    | NoSuchPaddingException
                    | InvalidKeyException
                    | IOException e) {
                KonyApplication.getKonyLogger().log(2, TAG, Log.getStackTraceString(e));
            }
        }
        return ret;
    }

    public static String encryptRsa(String securedata) {
        String ret = null;
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, getPublicKey2());

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            CipherOutputStream outputStream = new CipherOutputStream(baos, cipher);
            outputStream.write(securedata.getBytes("UTF-8"));
            // Closing finishes the cipher, so the RSA block is written to baos only now.
            outputStream.close();

            // Base64.DEFAULT output contains line breaks; decryptRsa decodes with the same flags,
            // so the two must stay in step.
            ret = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
        } catch (NoSuchAlgorithmException
                | NoSuchPaddingException
                | InvalidKeyException
                | IOException e) {
            KonyApplication.getKonyLogger().log(2, TAG, Log.getStackTraceString(e));
        }
        return ret;
    }


}
