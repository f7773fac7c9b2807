/*
 * The constructor keeps the application context and the bundle. downloadAndShow fetches the
 * picture on a new thread and then calls buildAndShow with the stored bundle and context.
 * buildAndShow takes a notification id from a process-wide counter, creates the channel if it is
 * missing, and attaches two broadcast PendingIntents keyed by that id: one for opening and one for
 * removal. It then posts the notification under the same id.
 */
package com.quadavan.push.internal;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Shows an enhanced push: title and text from the bundle's "title" and "message", an optional
 * picture (downloaded from "bundle_url" into the app's cache as "fileName"). Opening it goes
 * through AnimatedLayoutListener with the bundle's "action" and "appData"; removing it through
 * GifNotificationDeleteReceiver.
 */
public class PushNotificationBuilder {

    private static final String TAG = "PushNotificationBuilder";
    private static final String CHANNEL_ID = "bk_push";
    /**
     * Counted per process and starting at 1; it is read and incremented only under the class lock.
     */
    private static int nextId = 1;

    private final Context context;
    private final Bundle bundle;

    public PushNotificationBuilder(Context context, Bundle bundle) {
        // The application context outlives any Activity passed in and is used later from the
        // worker thread.
        this.context = context.getApplicationContext();
        this.bundle = bundle;
    }

    /** Downloads the picture on a worker thread, then shows the notification (without it when the download fails). */
    public void downloadAndShow(final String fileName, final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap picture = null;
                try {
                    // getName drops any directory part, so "a/b/pic.png" is saved as pic.png in
                    // the cache, replacing an earlier file of that name.
                    File file = new File(context.getCacheDir(), new File(fileName).getName());
                    // The connection is made in getInputStream; an HTTP error status throws an
                    // IOException there, and the notification is shown without a picture.
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    try {
                        InputStream in = connection.getInputStream();
                        try {
                            OutputStream out = new FileOutputStream(file);
                            try {
                                byte[] buffer = new byte[8192];
                                int n;
                                while ((n = in.read(buffer)) != -1) {
                                    out.write(buffer, 0, n);
                                }
                            } finally {
                                out.close();
                            }
                        } finally {
                            in.close();
                        }
                    } finally {
                        connection.disconnect();
                    }
                    // decodeFile returns null for data that is not an image, so the notification
                    // again has no picture.
                    picture = BitmapFactory.decodeFile(file.getAbsolutePath());
                } catch (IOException e) {
                    Log.e(TAG, "cannot download " + url, e);
                }
                // A null layoutType marks the notification as not animated.
                buildAndShow(bundle, context, picture, null);
            }
        }).start();
    }

    /** Posts the notification; layoutType "animated-msg" marks an animated one for AnimatedLayoutListener. */
    public void buildAndShow(Bundle bundle, Context context, Bitmap picture, String layoutType) {
        int notificationId;
        // The class lock is needed because downloadAndShow calls this from worker threads.
        synchronized (PushNotificationBuilder.class) {
            notificationId = nextId++;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26; the channel is created on the first post and found on
        // later ones.
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Messages", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // AnimatedLayoutListener reads these extras; note that the "bundle" extra comes from the
        // bundle's "bk" key.
        Intent open = new Intent(context, AnimatedLayoutListener.class);
        open.putExtra("action", bundle.getString("action"));
        open.putExtra("bundle", bundle.getString("bk"));
        open.putExtra("appData", bundle.getString("appData"));
        open.putExtra("layoutType", layoutType);
        open.putExtra("notificationId", notificationId);
        Intent delete = new Intent(context, GifNotificationDeleteReceiver.class);
        delete.putExtra("notificationId", notificationId);
        // Falls back to a system icon when the application declares no icon (0).
        int icon = context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.ic_dialog_info;
        // Using notificationId as the request code keeps each notification's PendingIntents
        // distinct; with a shared code, FLAG_UPDATE_CURRENT would overwrite another notification's
        // extras.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(bundle.getString("title"))
                .setContentText(bundle.getString("message"))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getBroadcast(context, notificationId, open, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .setDeleteIntent(PendingIntent.getBroadcast(context, notificationId, delete, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        if (picture != null) {
            builder.setLargeIcon(picture).setStyle(new NotificationCompat.BigPictureStyle().bigPicture(picture));
        }
        // The id matches the one in both intents, so the delete receiver learns which notification
        // was removed.
        NotificationManagerCompat.from(context).notify(notificationId, builder.build());
    }
}
