package app.tables;

import android.net.Uri;

/**
 * Waits for the camera or video capture the activity started: it is told once whether a picture
 * or clip was taken and where it is stored (null when there is none).
 */
public interface PendingCallback {
    void complete(boolean success, Uri uri);
}
