/*
 * Checks how KonyFCMService handles incoming FCM data messages without running its onCreate. A
 * message with title and content keys becomes one posted notification on the channel "push_" plus
 * the package name, with an immutable content intent. A message with content-available "1" posts
 * nothing and starts KonyLocalService. setUp fills the static application state the service reads
 * and builds a fresh service for each test. The last test confirms that a full create() ends in
 * NoSuchMethodException.
 */
package com.solvavo.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;
import com.solvavo.api.service.KonyLocalService;

import java.util.List;
import java.util.Properties;

import app.tables.AppBootstrap2;
import app.tables.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the service;
// the service's onCreate stops on a hidden method name (KonyFCMService:153), so it is built, not created.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class KonyFCMServiceTest {
	private Application app;
	private KonyFCMService service;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// These are static fields shared with the rest of the program, so they are set again
		// before every test and no test depends on another's leftovers.
		KonyApplication.setAppContext(app);
		KonyMain.setAppProperties(new Properties());
		KonyMain.apiLevel = 35;
		AppBootstrap2.appPreferences = new AppPreferences(app); // set so by the program's start
		service = Robolectric.buildService(KonyFCMService.class).get();
	}

	/**
	 * Takes alternating keys and values, so message("title", "A", "content", "B") gives a bundle
	 * {title=A, content=B}. An odd count of strings throws ArrayIndexOutOfBoundsException on the
	 * last key.
	 */
	private static RemoteMessage message(String... keyValues) {
		Bundle bundle = new Bundle();
		for (int i = 0; i < keyValues.length; i += 2) {
			bundle.putString(keyValues[i], keyValues[i + 1]);
		}
		return new RemoteMessage(bundle);
	}

	private List<Notification> posted() {
		// Robolectric's NotificationManager shadow records every notification posted, in order.
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	@Test
	public void dataMessageBecomesNotification() {
		service.onMessageReceived(message("title", "Order shipped", "content", "Your parcel is on its way"));

		assertEquals(1, posted().size());
		Notification notification = posted().get(0);
		assertEquals("Order shipped", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Your parcel is on its way", notification.extras.getString(Notification.EXTRA_TEXT));
		// For a package named p, the channel id is "push_p".
		assertEquals("push_" + app.getPackageName(), notification.getChannelId());
		// A content intent must carry FLAG_IMMUTABLE or FLAG_MUTABLE from Android 12 onward, and
		// this checks it is immutable.
		assertTrue(shadowOf(notification.contentIntent).isImmutable());
	}

	@Test
	public void silentPushStartsTheLocalServiceAndShowsNothing() {
		// The title is present here too, yet content-available "1" still suppresses the
		// notification.
		service.onMessageReceived(message("content-available", "1", "title", "hidden"));

		assertTrue(posted().isEmpty());
		// getNextStartedService returns the intent passed to startService, and its component names
		// the service class that was started.
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(KonyLocalService.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void startStopsOnTheHiddenMethodName() {
		try {
			Robolectric.buildService(KonyFCMService.class).create();
			fail("onCreate looks up AppContextHolder's method by a hidden name");
		} catch (Exception e) {
			// Robolectric wraps failures from the service's lifecycle, so the chain is walked down
			// to the root cause before its type is checked.
			Throwable cause = e;
			while (cause.getCause() != null) {
				cause = cause.getCause();
			}
			assertEquals(NoSuchMethodException.class, cause.getClass());
		}
	}
}
