package com.quadavan.push.internal;

import android.content.Context;
import android.content.Intent;

import com.quadavan.core.util.AppStateUtils;

/**
 * The broadcast that tells the app a push notification was acted on.
 */
public final class PushIntentHelper {

    private PushIntentHelper() {
    }

    /** An intent that stays inside this app. */
    public static Intent createPushIntent(Context context) {
        Intent intent = new Intent();
        intent.setPackage(context.getPackageName());
        return intent;
    }

    /** How the app was when the push was opened: "foreground" or "background". */
    public static String getLaunchOption(Context context) {
        return AppStateUtils.isAppInForeground(context) ? "foreground" : "background";
    }
}
