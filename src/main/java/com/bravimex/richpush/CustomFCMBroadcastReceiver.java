/*
 * Handles Firebase push messages for the app: each incoming message is logged, copied into the
 * payloadData field, then passed on to KonyFCMService. showPushMessageNotification reads the
 * title, content and imgUrl from that copy rather than from its own payload argument, which it
 * uses only to build the tap intent. With an image URL it hands display to
 * GeneratePictureStyleNotification, which downloads the picture off the main thread; without one
 * it posts a plain text notification itself. Both paths post under notification id 1, so each new
 * push replaces the previous one, and the MobilePushId channel created here is the one the image
 * path also targets.
 */
package com.bravimex.richpush;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;
import com.solvavo.android.KonyMain;
import com.solvavo.fcm.KonyFCMService;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class CustomFCMBroadcastReceiver extends KonyFCMService {

    private static final String CHANNEL = "MobilePush";

    /* Custom tag to be used while logging */
    private static final String TAG = "BravimexTag";

    // map to hold push notification message data
    private Map<String, String> payloadData = null;

    /**
     * {@inheritDoc}
     */
	@Override
	public void onMessageReceived(RemoteMessage remoteMsg) {

        Log.d(TAG, "CustomFCMBroadcastReceiver.onMessageReceived() ---> START");

        debugPayload(remoteMsg.getData());

        // Must run before anything reads payloadData; until then the field is null and
        // getMessageDetails or getRichPushImgUrl would throw a NullPointerException.
        generatePayload(remoteMsg.getData());

        super.onMessageReceived(remoteMsg);

        Log.d(TAG, "CustomFCMBroadcastReceiver.onMessageReceived() ---> END");
	}

    /**
     * {@inheritDoc}
     */
    @TargetApi(Build.VERSION_CODES.O)
    @Override
	public void showPushMessageNotification(Context context, Map<String, String> payload) {

        String pkgName = context.getPackageName();

        Log.d(TAG,"CustomFCMBroadcastReceiver.showPushMessageNotification() ---> pkgName: "+pkgName);

        long iconID = System.currentTimeMillis();

        // getIdentifier returns 0 when no drawable named icon exists in the package.
        int smallIcon = context.getResources().getIdentifier("icon", "drawable", pkgName);

        String ibmImgUrl = getRichPushImgUrl();

        Log.d(TAG, "CustomFCMBroadcastReceiver.showPushMessageNotification() ---> ibmImgUrl: " +ibmImgUrl);

        Notification.Builder mBuilder = new Notification.Builder(this);

        // Index 0 is the title and index 1 the content; either is null when its key is absent from
        // the payload.
        String[] msgArr = getMessageDetails();
        String title = msgArr[0];
        String msg = msgArr[1];

        mBuilder.setContentTitle(title);
        mBuilder.setContentText(msg);
        mBuilder.setWhen(System.currentTimeMillis());

        Log.d(TAG, "CustomFCMBroadcastReceiver.showPushMessageNotification() ---> ");

        if(KonyMain.apiLevel >= 26) {
            Log.d(TAG, "CustomFCMBroadcastReceiver.showPushMessageNotification() ---> SDK version is above 26");

            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // The id of the channel.
            String notifChannelID = "MobilePushId";
            String channelName = "MobilePushName";
            String channelDesc = "MobilePushDesc";



            // The channel is created only when missing, so repeated pushes reuse the existing one.
            NotificationChannel notificationChannel = mNotificationManager.getNotificationChannel(notifChannelID);

            if (notificationChannel == null) {
                int importance = NotificationManager.IMPORTANCE_DEFAULT;

                notificationChannel = new NotificationChannel(notifChannelID, channelName, importance);

                // The user-visible description of the channel.
                notificationChannel.setDescription(channelDesc);

                mNotificationManager.createNotificationChannel(notificationChannel);
            }

            // Without a channel id the notification is not shown on API 26 and later;
            // GeneratePictureStyleNotification sets this same id.
            mBuilder.setChannelId(notifChannelID);

            Log.d(TAG, "CustomFCMBroadcastReceiver.showPushMessageNotification() ---> channel set");

        }

        PendingIntent pendingIntent = createNotificationPendingIntent(context, payload, 0);

        // Example: imgUrl absent or "" takes the else branch; any non-empty value, even one that
        // later fails to download, goes to the async task, which then falls back to a text
        // notification.
        if(ibmImgUrl != null && ibmImgUrl.length() > 0) {

			GeneratePictureStyleNotification generatePictureStyleNotification =
					new GeneratePictureStyleNotification(context, title,  msg, ibmImgUrl, pendingIntent);

			// Returns at once; the notification is posted later from onPostExecute.
			generatePictureStyleNotification.execute();

        } else { //for only text msgs
			mBuilder.setSmallIcon(smallIcon);

			mBuilder.setLargeIcon(getBitmapFromURL(ibmImgUrl)); // icon

			mBuilder.setAutoCancel(true);
			mBuilder.setContentIntent(pendingIntent);

			NotificationManager mManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

			// Id 1 matches GeneratePictureStyleNotification, so this replaces any notification
			// either path posted earlier.
			mManager.notify(1, mBuilder.build());
		}
	}

    /**
     * Helper method to take image URL and convert it to a bitmap object
     *
     * @param src image URL
     * @return the decoded bitmap, or null if it could not be loaded
     */
    private Bitmap getBitmapFromURL(String src) {
        // Runs the request on the calling thread; any IOException, including a malformed URL, is
        // printed and yields null, as does a stream BitmapFactory cannot decode.
        Bitmap res = null;

        try {
            URL url = new URL(src);

            HttpURLConnection connection = (HttpURLConnection) url.openConnection();

            connection.setDoInput(true);

            connection.connect();

            InputStream input = connection.getInputStream();

            Bitmap bmp = BitmapFactory.decodeStream(input);

            res = bmp;
        } catch (IOException ioexp) {
            ioexp.printStackTrace();
        }

        return res;
    }

    /**
     * Logs each key and value at debug level; an empty map logs nothing.
     */
    private void debugPayload(Map<String, String> payload) {
        Set<String> keys = payload.keySet();

        if(keys != null && !keys.isEmpty()) {

            for(String key: keys) {

                String val = payload.get(key);

                Log.d(TAG,"CustomFCMBroadcastReceiver.debugPayload() ---> key: " +key+ "; val: "+val);
            }
        }
    }


    /**
     * Reads the copy made by generatePayload, not the payload handed to
     * showPushMessageNotification.
     */
    private String[] getMessageDetails() {

        Log.d(TAG,"CustomFCMBroadcastReceiver.getMessageDetails() ---> START");

        String title = payloadData.get("title");

        String msg = payloadData.get("content");

        String returnArr[] = new String[2];

        returnArr[0] = title;

        returnArr[1] = msg;

        Log.d(TAG,"CustomFCMBroadcastReceiver.getMessageDetails() ---> END: " +returnArr.toString());

        return returnArr;
    }

    private void generatePayload(Map<String, String> payload) {

        int len = payload.size();

        Log.d(TAG,"CustomFCMBroadcastReceiver.generatePayload() ---> payload size: " +len);

        // A fresh map on every message, so keys from an earlier push never linger into the next
        // one.
        payloadData = new HashMap<String, String>();

        Set<String> keys = payload.keySet();

        if(keys != null && !keys.isEmpty()) {

            for(String key: keys) {

                String val = payload.get(key);

                payloadData.put(key, val);
            }
        }

        Log.d(TAG,"CustomFCMBroadcastReceiver.generatePayload() ---> END");
    }

    /**
     * The imgUrl key selects the picture path in showPushMessageNotification; the result is null
     * when the key is absent.
     */
    private String getRichPushImgUrl() {
        String ibmImgUrl = payloadData.get("imgUrl");

        Log.d(TAG, "CustomFCMBroadcastReceiver.getRichPushImgUrl()---> imgUrl: " +ibmImgUrl);

        return ibmImgUrl;
    }

}
