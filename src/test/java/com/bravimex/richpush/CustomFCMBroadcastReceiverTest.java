/*
 * Feeds Firebase data messages to the push service and inspects what it posts under notification
 * id 1 through Robolectric's shadow notification manager. Setup sets the app context, an empty
 * property set and the static apiLevel, then builds the service without calling onCreate. A
 * message with title and content gives a text notification on channel MobilePushId with no
 * picture. Adding imgUrl makes the service fetch the image from a local HttpServer and post a
 * big-picture notification. That post can arrive after onMessageReceived returns, so the test
 * polls until it appears.
 */
package com.bravimex.richpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import com.google.firebase.messaging.RemoteMessage;
import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Properties;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the service;
// the service's own onCreate stops on a hidden method name (KonyFCMService:153), so it is built, not created.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CustomFCMBroadcastReceiverTest {
	private Application app;
	private CustomFCMBroadcastReceiver service;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		KonyApplication.setAppContext(app);
		KonyMain.setAppProperties(new Properties());
		// apiLevel is a static field, so each test sets it again rather than relying on a value
		// left by earlier tests.
		KonyMain.apiLevel = 35;
		service = Robolectric.buildService(CustomFCMBroadcastReceiver.class).get();
	}

	/**
	 * Puts string key/value pairs into a Bundle, which the RemoteMessage constructor takes as the
	 * message's data payload.
	 */
	private static RemoteMessage message(String... keyValues) {
		Bundle bundle = new Bundle();
		for (int i = 0; i < keyValues.length; i += 2) {
			bundle.putString(keyValues[i], keyValues[i + 1]);
		}
		return new RemoteMessage(bundle);
	}

	private Notification posted() {
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// Returns null while nothing has been posted under id 1; the polling loop below relies on
		// that.
		return shadowOf(manager).getNotification(1);
	}

	@Test
	public void dataMessageBecomesTextNotification() {
		service.onMessageReceived(message("title", "Order shipped", "content", "Your parcel is on its way"));

		Notification notification = posted();
		assertNotNull(notification);
		assertEquals("Order shipped", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Your parcel is on its way", notification.extras.getString(Notification.EXTRA_TEXT));
		assertEquals("MobilePushId", notification.getChannelId());
		// A message without imgUrl leaves the notification with no picture.
		assertNull(notification.extras.get(Notification.EXTRA_PICTURE));
	}

	@Test
	public void imageUrlGivesBigPicture() throws Exception {
		// A small 4 by 3 PNG keeps the download short while still being a valid image to decode.
		Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
		final byte[] body = png.toByteArray();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/promo.png", exchange -> {
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		try {
			String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/promo.png";
			service.onMessageReceived(message("title", "Sale", "content", "Half price today", "imgUrl", url));
			// Polls up to 100 rounds of 20 ms, about 2 s. Each round idles the main looper, so a
			// post handed back to the main thread can run.
			for (int i = 0; i < 100 && posted() == null; i++) {
				ShadowLooper.idleMainLooper();
				Thread.sleep(20);
			}
		} finally {
			// Stopping the server in finally releases its port even if the polling throws.
			server.stop(0);
		}

		Notification notification = posted();
		assertNotNull(notification);
		assertEquals("Sale", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Half price today", notification.extras.getString(Notification.EXTRA_TEXT));
		// The template extra holds the style's class name, which shows the big-picture style was
		// applied.
		assertEquals(Notification.BigPictureStyle.class.getName(), notification.extras.getString(Notification.EXTRA_TEMPLATE));
		assertNotNull(notification.extras.get(Notification.EXTRA_PICTURE));
	}
}
