package app.tables;

import android.content.Context;
import android.content.SharedPreferences;

import com.solvavo.vmintf.KonyJSVM;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.MessageDigest;

/**
 * The app's store of script values (CipherLibrary, AudioLibrary): each value is kept serialized under
 * its key in the app's private preferences. store saves, lookup reads, check removes; a value the
 * engine enciphered with version 1 is saved with its signature, which verify compares. A failure
 * leaves its reason in lastError.
 */
public class InputValidator {
    private static final String PREFS = "app_store";
    private static final String SIGNATURE = "#sig";

    private final SharedPreferences prefs;
    public String lastError;

    public InputValidator(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Saves the value under the key; false (and lastError) when it can't be serialized. */
    public boolean store(String key, Object value) {
        lastError = null;
        try {
            SharedPreferences.Editor editor = prefs.edit().putString(key, Base64Codec.encode(toBytes(value)));
            if (value instanceof KonyJSVM.CipherData && ((KonyJSVM.CipherData) value).ver == 1) {
                KonyJSVM.CipherData data = (KonyJSVM.CipherData) value;
                Object plain = CipherLibrary.deserialize(KonyJSVM.parseData(data.data, 0, data.ver));
                editor.putString(key + SIGNATURE, signatureOf(plain));
            } else {
                editor.remove(key + SIGNATURE);
            }
            return editor.commit();
        } catch (Exception e) {
            lastError = e.toString();
            return false;
        }
    }

    /** The value saved under the key, or null: none saved (lastError null) or unreadable (lastError set). */
    public Object lookup(String key) {
        lastError = null;
        String text = prefs.getString(key, null);
        if (text == null) {
            return null;
        }
        try {
            return new ObjectInputStream(new ByteArrayInputStream(Base64Codec.decodeBase64(text))).readObject();
        } catch (Exception e) {
            lastError = e.toString();
            return null;
        }
    }

    /** Removes the value saved under the key; false (and lastError) when the removal isn't written. */
    public boolean check(String key) {
        lastError = null;
        if (prefs.edit().remove(key).remove(key + SIGNATURE).commit()) {
            return true;
        }
        lastError = key;
        return false;
    }

    /** True when the signature is the one saved with the key's value; else false with lastError. */
    public boolean verify(String key, Object signature) {
        String saved = prefs.getString(key + SIGNATURE, null);
        if (saved != null && saved.equals(signature)) {
            lastError = null;
            return true;
        }
        lastError = saved == null ? key : String.valueOf(signature);
        return false;
    }

    /** Hex SHA-256 of the value's serialized bytes (as CipherLibrary takes a stored value's signature). */
    private static String signatureOf(Object value) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(toBytes(value))) {
            hex.append(Character.forDigit((b >>> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return hex.toString();
    }

    private static byte[] toBytes(Object value) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(value);
        out.close();
        return bytes.toByteArray();
    }
}
