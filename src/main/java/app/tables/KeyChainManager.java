/*
 * storeEncrypted makes the alias's key on first use, enciphers the text and saves the IV followed
 * by the ciphertext. getEntryTable splits that saved entry back into IV and ciphertext and
 * deciphers it with the existing key. It never creates a key. removeEntry deletes the saved text
 * and then the key. Preferences and key store share the alias as their name, so an entry is only
 * readable while both are present.
 */
package app.tables;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import com.solvavo.android.KonyMain;
import com.solvavo.vm.LuaTable;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * The key chain of VersionGatedLibrary: each entry's text is enciphered (AES/GCM) with a key that
 * the Android key store keeps under the entry's alias, and kept, IV first, as Base64 text in the
 * app's private preferences. Results are key-chain status codes: 0 done, -25300 no such entry,
 * -26275 the entry can't be enciphered or deciphered, -4 not available before API 23.
 */
public final class KeyChainManager {
    public static final int SUCCESS = 0;
    public static final int UNIMPLEMENTED = -4;
    public static final int ITEM_NOT_FOUND = -25300;
    public static final int CIPHER_FAILED = -26275;

    private static final String KEY_STORE = "AndroidKeyStore";
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final String PREFS = "key_chain";
    /**
     * GCM's 12-byte IV, which is stored at the front of each entry.
     */
    private static final int IV_LENGTH = 12;

    private KeyChainManager() {
    }

    /** Enciphers the text under the alias (replacing an earlier entry). */
    public static int storeEncrypted(String alias, String text) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return UNIMPLEMENTED;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // The cipher picks a fresh IV here, so every store of the same text gives different
            // bytes.
            cipher.init(Cipher.ENCRYPT_MODE, key(alias, true));
            byte[] body = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            byte[] entry = new byte[IV_LENGTH + body.length];
            // The IV is saved because deciphering needs the same one. doFinal's output carries the
            // 128-bit tag after the ciphertext, so a 5-byte text makes a 12 + 5 + 16 = 33-byte
            // entry.
            System.arraycopy(cipher.getIV(), 0, entry, 0, IV_LENGTH);
            System.arraycopy(body, 0, entry, IV_LENGTH, body.length);
            // A preferences write that isn't committed is also reported as CIPHER_FAILED.
            return prefs().edit().putString(alias, Base64Codec.encode(entry)).commit() ? SUCCESS : CIPHER_FAILED;
        } catch (Exception e) {
            return CIPHER_FAILED;
        }
    }

    /** Removes the entry and its key. */
    public static int removeEntry(String alias) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return UNIMPLEMENTED;
        }
        // With no saved entry, the key store is not touched.
        if (!prefs().contains(alias)) {
            return ITEM_NOT_FOUND;
        }
        // The text is removed first and the commit result is not checked. If deleting the key then
        // throws, the call returns CIPHER_FAILED with the text already gone.
        prefs().edit().remove(alias).commit();
        try {
            KeyStore store = KeyStore.getInstance(KEY_STORE);
            store.load(null);
            store.deleteEntry(alias);
        } catch (Exception e) {
            return CIPHER_FAILED;
        }
        return SUCCESS;
    }

    /** The entry as a table: status (a code above) and, when found, value (the deciphered text). */
    public static Object getEntryTable(String alias) {
        LuaTable table = new LuaTable();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Codes are stored as double, the number type script values use.
            table.setTable("status", (double) UNIMPLEMENTED);
            return table;
        }
        String entry = prefs().getString(alias, null);
        if (entry == null) {
            table.setTable("status", (double) ITEM_NOT_FOUND);
        } else {
            try {
                byte[] bytes = Base64Codec.decodeBase64(entry);
                Cipher cipher = Cipher.getInstance(TRANSFORMATION);
                // The first 12 bytes are the IV and the tag is 128 bits. If the key is missing
                // (key(alias, false) throws), this ends in CIPHER_FAILED.
                cipher.init(Cipher.DECRYPT_MODE, key(alias, false), new GCMParameterSpec(128, bytes, 0, IV_LENGTH));
                // The rest of the entry, ciphertext and tag, is deciphered. Altered bytes fail the
                // tag check, which throws and gives CIPHER_FAILED.
                String text = new String(cipher.doFinal(bytes, IV_LENGTH, bytes.length - IV_LENGTH),
                        StandardCharsets.UTF_8);
                table.setTable("status", (double) SUCCESS);
                table.setTable("value", text);
            } catch (Exception e) {
                table.setTable("status", (double) CIPHER_FAILED);
            }
        }
        return table;
    }

    private static SharedPreferences prefs() {
        // The preferences are looked up from the app context on each call, so there is no cached
        // state here.
        return KonyMain.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static SecretKey key(String alias, boolean create) throws Exception {
        KeyStore store = KeyStore.getInstance(KEY_STORE);
        // The Android key store must be loaded, with null parameters, before it can be queried.
        store.load(null);
        if (store.containsAlias(alias)) {
            return (SecretKey) store.getKey(alias, null);
        }
        // Only storeEncrypted may create a key; a read or removal without one fails instead.
        if (!create) {
            throw new java.security.KeyStoreException(alias);
        }
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE);
        // The key is restricted to GCM with no padding, matching TRANSFORMATION; it is usable both
        // to encipher and to decipher.
        generator.init(new KeyGenParameterSpec.Builder(alias,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build());
        return generator.generateKey();
    }
}
