package com.quadavan.utils;

import android.content.Context;
import android.os.Build;

/**
 * Which runtime permissions the SDK's work needs on this device.
 */
public class PermissionUtils {

    /**
     * Saving a push's image to shared storage needs the storage permission before Android 10;
     * from Android 10 on, scoped storage needs none.
     */
    public static boolean requiresStoragePermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
    }
}
