package com.quadavan.push;

import android.content.Context;
import android.os.Bundle;

/**
 * Takes a push that arrives while the app is in the foreground (instead of a notification).
 */
public interface ForegroundPushHandler {
    void handleForegroundPush(Context context, Bundle bundle);
}
