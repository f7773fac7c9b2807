/*
 * Handles a notification action broadcast: it cancels the notification and closes system dialogs
 * such as the notification shade. It then rebroadcasts the action as "<package>.BkPushAction",
 * carrying the app data, the action string and the launch option. Without extras, notification id
 * 0 is cancelled and empty strings are sent.
 */
package com.quadavan.push.internal;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.quadavan.core.log.AppLogger;

public class AnimatedLayoutListener extends BroadcastReceiver {

	@Override
	public void onReceive(final Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		String actionStr = "";
		String innerBundle = "";
		String appData = "";
		int notificationID = 0;
		if (bundle != null) {
			AppLogger.debug("animated listener");
			actionStr = intent.getStringExtra("action");
			innerBundle = intent.getStringExtra("bundle");
			String layoutType = intent.getStringExtra("layoutType");
			appData = intent.getStringExtra("appData");
			notificationID = intent.getIntExtra("notificationId", 0);
			// For animated notifications, stopAnimation is called for this id first. The
			// notification is then cancelled both right away, below, and again 250 ms later
			// through a Handler on the receiving thread's looper.
			if (layoutType != null && layoutType.equals("animated-msg")) {
				GifNotificationDeleteReceiver.stopAnimation(notificationID);
				final int notId = notificationID;
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
						manager.cancel(notId);
					}
				}, 250);
			}
		}
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		manager.cancel(notificationID);
		Intent closeIntent = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
		context.sendBroadcast(closeIntent);

		Intent i = PushIntentHelper.createPushIntent(context);
		i.setAction(context.getPackageName() + ".BkPushAction");
		i.putExtra("appData", appData);
		i.putExtra("actionData", actionStr);
		i.putExtra("BkLaunchOption", PushIntentHelper.getLaunchOption(context));
		context.sendBroadcast(i);

	}

}
