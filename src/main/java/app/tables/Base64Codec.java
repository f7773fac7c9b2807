package app.tables;

import android.util.Base64;

/**
 * Base64 text of bytes and back (a key store handed as text, keys and random bytes of the crypto API).
 */
public class Base64Codec {

    public static byte[] decodeBase64(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
