/*
 * Routes an incoming push bundle. Bundles that are null or lack a "bk" key are logged and dropped.
 * The rest are shown as a system notification, except when the SDK is not initialized and the app
 * is in the foreground; those go to foregroundHandler.
 */
package com.quadavan.push;

import android.content.Context;
import android.os.Bundle;

import com.quadavan.core.log.AppLogger;
import com.quadavan.core.util.AppStateUtils;
import com.quadavan.push.internal.PushNotificationBuilder;
import com.quadavan.utils.PermissionUtils;

public class PushDispatcher {

	/**
	 * Must be assigned before a push arrives while the app is in the foreground and the SDK is
	 * uninitialized, because that path calls it without a null check.
	 */
	public static ForegroundPushHandler foregroundHandler;

	public static void dispatch(Context context, Bundle bundle, boolean bkSDKInitialized) {
		if (bundle == null) {
			AppLogger.error("Invalid parameters in enhanced push notification");
			return;
		}
		if (!bundle.containsKey("bk")) {
			AppLogger.error("bundle doesnot have bk key");
			return;
		}
		if (bkSDKInitialized) {
			showNotification(bundle, context);

		} else {

			if (AppStateUtils.isAppInForeground(context)) {
				AppLogger.debug("app foreground");
				foregroundHandler.handleForegroundPush(context, bundle);

			} else {
				showNotification(bundle, context);
			}

		}
	}

	private static void showNotification(Bundle bundle, Context context) {

		// Bundles naming both an image URL and a file name are downloaded before display. With a
		// non-blank URL, the push is dropped when storage permission is required but not granted;
		// a blank URL skips that check and still calls downloadAndShow.
		if (bundle.containsKey("bundle_url") && bundle.containsKey("fileName")) {
			String filename = bundle.getString("fileName");
			String bundle_url = bundle.getString("bundle_url");
			if (bundle_url != null && !bundle_url.trim().equals("")) {
				if (PermissionUtils.requiresStoragePermission(context) && !AppStateUtils.hasStoragePermission(context)) {
					AppLogger.error("Permission denied: please provide sdcard permissions to display push with images");
					return;
				}
			}
			new PushNotificationBuilder(context, bundle).downloadAndShow(filename, bundle_url);
		} else {
			new PushNotificationBuilder(context, bundle).buildAndShow(bundle, context, null, null);
		}
	}

}
