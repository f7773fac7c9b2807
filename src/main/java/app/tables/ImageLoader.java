package app.tables;

import android.net.Uri;

/**
 * Waits for the file the user picks in the file chooser the activity opened: told once whether a
 * file was picked, its URI and MIME type (null when none) and the status code of the pick.
 */
public interface ImageLoader {
    void onResult(boolean picked, Uri uri, String mimeType, int statusCode);
}
