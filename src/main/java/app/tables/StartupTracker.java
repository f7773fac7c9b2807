package app.tables;

import android.os.SystemClock;

/**
 * Notes when the app's monitored session started (the CMS client's script object was made).
 */
public final class StartupTracker {

    private static long startedAt = -1L;

    private StartupTracker() {
    }

    public static synchronized void markStarted() {
        if (startedAt < 0L) {
            startedAt = SystemClock.elapsedRealtime();
        }
    }
}
