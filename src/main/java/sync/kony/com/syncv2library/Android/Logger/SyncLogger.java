package sync.kony.com.syncv2library.Android.Logger;

import android.util.Log;

/**
 * The sync library's logger: writes each message under the caller's tag to the Android log.
 */
public final class SyncLogger {

    private static final SyncLogger instance = new SyncLogger();

    private SyncLogger() {
    }

    public static SyncLogger getSharedInstance() {
        return instance;
    }

    public void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    public void logInfo(String tag, String message) {
        Log.i(tag, message);
    }

    public void logError(String tag, String message) {
        Log.e(tag, message);
    }
}
