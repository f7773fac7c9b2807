package app.tables;

import android.util.Base64;

import java.io.IOException;

/**
 * Base64 text of bytes and back (a key store handed as text, keys and random bytes of the crypto API).
 */
public class Base64Codec {

    /** The bytes of Base64 text; IOException when the text is not Base64. */
    public static byte[] decodeBase64(String text) throws IOException {
        try {
            return Base64.decode(text, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
