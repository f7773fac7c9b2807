package app.tables;

import android.net.Uri;

import com.solvavo.android.KonyMain;
import com.solvavo.js.api.KonyJSObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The script's raw-bytes object: data held as a file (1001), a content Uri (1003), bytes (1005) or
 * a stream (1006), as the script or the engine makes it. It hands its data as a stream or as text;
 * release drops it.
 */
public class CipherKeyHolder extends KonyJSObject {
    public static final int TYPE_FILE = 1001;
    public static final int TYPE_URI = 1003;
    public static final int TYPE_BYTES = 1005;
    public static final int TYPE_STREAM = 1006;

    private Object data;
    private final int type;
    private byte[] streamBytes;

    public CipherKeyHolder(Object data, long jsObject) {
        this(data, typeOf(data), jsObject);
    }

    public CipherKeyHolder(Object data, int type, long jsObject) {
        this.data = data instanceof File ? ((File) data).getPath() : data;
        this.type = type;
        this.jsObject = jsObject;
    }

    private static int typeOf(Object data) {
        if (data instanceof byte[]) {
            return TYPE_BYTES;
        }
        if (data instanceof Uri) {
            return TYPE_URI;
        }
        if (data instanceof InputStream) {
            return TYPE_STREAM;
        }
        return TYPE_FILE;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }

    /** A stream over the data (a stream's bytes are read once and kept). */
    public InputStream openStream() throws IOException {
        if (data == null) {
            throw new IOException("released");
        }
        switch (type) {
            case TYPE_BYTES:
                return new ByteArrayInputStream((byte[]) data);
            case TYPE_URI:
                return KonyMain.getAppContext().getContentResolver().openInputStream((Uri) data);
            case TYPE_STREAM:
                return new ByteArrayInputStream(readStream());
            default:
                return new FileInputStream(String.valueOf(data));
        }
    }

    /** The data as UTF-8 text, or null when it can't be read. */
    public String readAsString() {
        try (InputStream in = openStream()) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /** Where the data lies: the file's path or the Uri's text; null for bytes and streams. */
    public String getSecondaryResult() {
        return type == TYPE_FILE || type == TYPE_URI ? String.valueOf(data) : null;
    }

    /** Drops the data, closing a stream that is still open. */
    public void release() {
        if (data instanceof InputStream) {
            MethodIndexBuilder.closeQuietly((InputStream) data);
        }
        data = null;
        streamBytes = null;
    }

    private synchronized byte[] readStream() throws IOException {
        if (streamBytes == null) {
            try (InputStream in = (InputStream) data) {
                streamBytes = readAll(in);
            }
        }
        return streamBytes;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
