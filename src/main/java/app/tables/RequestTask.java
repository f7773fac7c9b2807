package app.tables;

import android.net.Uri;
import android.util.Log;

import com.solvavo.android.KonyMain;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the content behind a URI (a contact's photo, a file) through the app's content
 * resolver; getResult gives its bytes, or null when it cannot be read.
 */
public class RequestTask {

    private static final String TAG = "RequestTask";

    private final Uri uri;
    private final long offset;

    /** offset: how many leading bytes to skip. */
    public RequestTask(Uri uri, long offset) {
        this.uri = uri;
        this.offset = offset;
    }

    public byte[] getResult() {
        InputStream in = null;
        try {
            in = KonyMain.getAppContext().getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            in.skip(offset);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toByteArray();
        } catch (IOException e) {
            Log.e(TAG, "cannot read " + uri, e);
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    // already read
                }
            }
        }
    }
}
