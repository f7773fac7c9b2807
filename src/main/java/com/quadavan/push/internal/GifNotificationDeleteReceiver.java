package com.quadavan.push.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.HashSet;
import java.util.Set;

/**
 * Stops the frames of an animated (GIF) notification: when the user removes the notification
 * (its delete intent carries "notificationId") or opens it.
 */
public class GifNotificationDeleteReceiver extends BroadcastReceiver {

    private static final Set<Integer> stopped = new HashSet<Integer>();

    public static void stopAnimation(int notificationId) {
        synchronized (stopped) {
            stopped.add(notificationId);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        stopAnimation(intent.getIntExtra("notificationId", 0));
    }
}
