package sync.kony.com.syncv2library.Android.RequestResponseMetadata;

import java.util.Map;

/**
 * The metadata part of an upload response (the "metadata" object of its JSON), with the
 * server's error code and message when the upload failed as a whole.
 */
public class UploadResponseMetadata {

    private final Map<String, Object> values;

    public UploadResponseMetadata(Map<String, Object> values) {
        this.values = values;
    }

    public Object get(String key) {
        return values == null ? null : values.get(key);
    }
}
