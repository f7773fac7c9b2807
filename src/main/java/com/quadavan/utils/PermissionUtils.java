package com.quadavan.utils;

import android.content.Context;
import android.os.Build;

/**
 * Which permissions the push code must hold on this device.
 */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    /** Shared storage needs the storage permission before scoped storage (Android 10). */
    public static boolean requiresStoragePermission(Context context) {
        return Build.VERSION.SDK_INT < 29 || context.getApplicationInfo().targetSdkVersion < 29;
    }
}
