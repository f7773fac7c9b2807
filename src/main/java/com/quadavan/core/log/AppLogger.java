package com.quadavan.core.log;

import android.util.Log;

/**
 * The push SDK's log calls: debug and error messages go to the Android log under the SDK's tag.
 */
public final class AppLogger {
    private static final String TAG = "QuadaVan";

    private AppLogger() {
    }

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
