/*
 * Downloads a notification image on a background thread and then posts the notification on the
 * main thread, using AsyncTask. The constructor captures the context, text, image URL and tap
 * intent; execute needs no arguments because doInBackground reads imageUrl from the field and
 * ignores its parameters. onPostExecute picks one of three notification shapes from the result:
 * plain text when no bitmap came back, or a big-picture notification with or without the
 * MobilePushId channel depending on KonyMain.apiLevel.
 */
package com.bravimex.richpush;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.solvavo.android.KonyMain;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class GeneratePictureStyleNotification extends AsyncTask<String, Void, Bitmap> {

    /* Custom tag to be used while logging */
    private static final String TAG = "BravimexTag";

    private static final String CHANNEL = "MobilePush";

    private Context mContext;
    private String title, message, imageUrl;
    private PendingIntent pendingIntent;

    public GeneratePictureStyleNotification(Context context, String title, String message, String imageUrl, PendingIntent pendingIntent) {

        super();

        this.mContext = context;
        this.title = title;
        this.message = message;
        this.imageUrl = imageUrl;
        this.pendingIntent = pendingIntent;
    }

    @Override
    protected Bitmap doInBackground(String... strings) {

        Log.d(TAG,"doInBackground() ===> START");
        InputStream in = null;
        HttpURLConnection connection = null;
        // Every failure path, from a malformed URL to a read error, returns null, which
        // onPostExecute treats as no image; a response BitmapFactory cannot decode also gives
        // null.
        try {
            URL url = new URL(this.imageUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            in = connection.getInputStream();
            Bitmap myBitmap = BitmapFactory.decodeStream(in);

            Log.d(TAG,"doInBackground() ===> Returning bitmap");
            return myBitmap;

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The finally block runs after the return above too, so the stream and connection are
            // released on success as well as on failure.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }

        Log.d(TAG,"doInBackground() ===> END");

        return null;
    }

    @TargetApi(Build.VERSION_CODES.O)
    @Override
    protected void onPostExecute(Bitmap result) {
        super.onPostExecute(result);

        Log.d(TAG,"entered onPostExecute");

        Log.d(TAG,"BITMAP result::"+result);

        Resources res = this.mContext.getResources();

        String pkg = this.mContext.getPackageName();

        // The drawable named icon is the small icon on every branch; getIdentifier returns 0 if it
        // is missing.
        int icon = res.getIdentifier("icon", "drawable", pkg);

        Log.d(TAG,"going to create notification");

        Notification noti = null;

        NotificationManager mNotificationManager =
                (NotificationManager) this.mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        // The text-only fallback keeps the same title, message and intent, so a failed download
        // still notifies the user.
        if (result == null) {
            Notification.Builder mBuilder = new Notification.Builder(this.mContext);

            mBuilder.setContentIntent(this.pendingIntent);

            // without a channel the notification is not shown on API 26+
            if (KonyMain.apiLevel >= 26) {
                mBuilder.setChannelId("MobilePushId");
            }

            noti = mBuilder.setContentTitle(this.title)
                    .setContentText(this.message)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(icon).build();


        } else {

            // No channel is created here; this relies on the MobilePushId channel that
            // CustomFCMBroadcastReceiver creates under the same apiLevel check before starting
            // this task.
            if(KonyMain.apiLevel >= 26) {

                Notification.Builder mBuilder = new Notification.Builder(this.mContext);

                mBuilder.setContentIntent(this.pendingIntent);

                // The id of the channel.
                String notifChannelID = "MobilePushId";

                // The bitmap serves both as the large icon in collapsed form and as the big
                // picture when expanded.
                noti = mBuilder.setContentTitle(this.title)
                        .setContentText(this.message)
                        .setWhen(System.currentTimeMillis())
                        .setSmallIcon(icon)
                        .setLargeIcon(result)
                        .setChannelId(notifChannelID)
                        .setStyle(new Notification.BigPictureStyle().bigPicture(result))
                        .build();

            } else {

                // Below API 26 channels do not exist, so the same notification is built without
                // one.
                Notification.Builder mBuilder = new Notification.Builder(this.mContext);

                mBuilder.setContentIntent(this.pendingIntent);

                noti = mBuilder.setContentTitle(this.title)
                        .setContentText(this.message)
                        .setWhen(System.currentTimeMillis())
                        .setSmallIcon(icon)
                        .setLargeIcon(result)
                        .setStyle(new Notification.BigPictureStyle().bigPicture(result))
                        .build();
            }
        }

        Log.d(TAG,"notification created");

        // noti is non-null here because each branch above assigns it; auto-cancel removes the
        // notification once it is tapped.
        noti.flags |= Notification.FLAG_AUTO_CANCEL;

        // Id 1 is shared with the receiver's text path, so this replaces whatever push
        // notification was showing.
        mNotificationManager.notify(1, noti);
    }
}
