/*
 * Turns a broadcast that carries notification extras into a shown notification and a script
 * callback. onReceive reads the extras, creates the channel on API 26 and up if it is missing, and
 * builds the notification from them. It then passes a table of the notification's fields to the
 * script, choosing the path by whether an activity context exists.
 */
package com.solvavo.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.solvavo.android.KonyMain;
import com.solvavo.vm.LuaTable;

import app.tables.LocalNotificationManager;

/**
 * Receives the alarm that LocalNotificationManager.scheduleAlarm sets: shows the notification
 * (title, message and the optional priority, visibility, colour and vibrate extras; a tap opens
 * the app) and hands {notificationId, message, title, categoryId} to the script: to the online
 * callback while the app's activity runs, else to the offline one.
 */
public class KonyLocalNotificationBroadcastReceiver extends BroadcastReceiver {

    private static final String CHANNEL_ID = "kony_local_notifications";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        // Without extras or a notificationId nothing happens, because the id supplies the
        // notification and pending-intent ids below.
        if (extras == null || extras.getString("notificationId") == null) {
            return;
        }
        String notificationId = extras.getString("notificationId");
        String title = extras.getString("title");
        String message = extras.getString("message");

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26 on. The channel is created once and found again on later
        // alarms.
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // An app whose icon is unset (0) falls back to a platform icon, since a notification needs
        // a small icon.
        int icon = context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.ic_dialog_info;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setPriority(extras.getInt("priority", NotificationCompat.PRIORITY_DEFAULT))
                .setVisibility(extras.getInt("visibility", NotificationCompat.VISIBILITY_PRIVATE));
        String backgroundColor = extras.getString("backgroundColor");
        if (backgroundColor != null) {
            try {
                // The colour may come with or without a leading '#'. For example, 'FF0000' becomes
                // '#FF0000' before parsing.
                builder.setColor(Color.parseColor(backgroundColor.startsWith("#") ? backgroundColor : "#" + backgroundColor));
            } catch (IllegalArgumentException e) {
                // an unreadable colour leaves the default
            }
        }
        if (extras.getBoolean("vibrate", false)) {
            builder.setDefaults(NotificationCompat.DEFAULT_VIBRATE);
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            // All of the alarm's extras ride along, so the app opened by a tap sees the same
            // fields.
            launch.putExtras(extras);
            // The id's hashCode is both the request code here and the notification id below. A
            // later alarm with the same id therefore replaces that notification, and
            // FLAG_UPDATE_CURRENT updates its pending intent.
            builder.setContentIntent(PendingIntent.getActivity(context, notificationId.hashCode(), launch,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        NotificationManagerCompat.from(context).notify(notificationId.hashCode(), builder.build());

        LuaTable table = new LuaTable();
        table.setTable("notificationId", notificationId);
        table.setTable("message", message);
        table.setTable("title", title);
        // categoryId is set only when present, since a null value would remove the key instead of
        // storing it.
        if (extras.getString("categoryId") != null) {
            table.setTable("categoryId", extras.getString("categoryId"));
        }
        // A non-null activity context counts as the app running, so the callback fires now;
        // otherwise the table is queued for later.
        if (KonyMain.getActContext() != null) {
            LocalNotificationManager.dispatchOnlineCallback(table);
        } else {
            LocalNotificationManager.queueOfflineNotification(table);
        }
    }
}
