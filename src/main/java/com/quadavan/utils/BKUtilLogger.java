package com.quadavan.utils;

import android.util.Log;

/**
 * The SDK's log calls: each level writes the message under the given tag to the Android log.
 */
public final class BKUtilLogger {

    private BKUtilLogger() {
    }

    public static void showDebugLog(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void showInfoLog(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void showErrorLog(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
