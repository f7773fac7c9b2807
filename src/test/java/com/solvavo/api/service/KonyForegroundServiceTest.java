/*
 * Covers two paths of the foreground service. Creating it through Robolectric fails with
 * NoSuchMethodException at the root of the cause chain. Its private buildNotification, called by
 * reflection on an uncreated service, yields a notification whose tap intent and both action
 * intents are immutable. The second test sets the app context and empty properties before that
 * call.
 */
package com.solvavo.api.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;

import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;
import com.solvavo.vm.LuaTable;

import java.lang.reflect.Method;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the services.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class KonyForegroundServiceTest {

	@Test
	public void startStopsOnTheHiddenMethodName() {
		// onCreate hands the context to AppContextHolder by a method looked up by a hidden name (KonyForegroundService:126)
		try {
			Robolectric.buildService(KonyForegroundService.class).create();
			fail("the lookup by a hidden name found a method");
		} catch (Exception e) {
			// Unwinds to the innermost cause, since the service controller can wrap the reflective
			// failure.
			Throwable cause = e;
			while (cause.getCause() != null) {
				cause = cause.getCause();
			}
			assertEquals(NoSuchMethodException.class, cause.getClass());
		}
	}

	@Test
	public void theNotificationIsBuiltWithItsTapAndActionIntents() throws Exception {
		KonyApplication.setAppContext(RuntimeEnvironment.getApplication());
		KonyMain.setAppProperties(new Properties());
		LuaTable actions = new LuaTable();
		// The launch-activity label plus one custom label give the two actions asserted below.
		actions.add(KonyForegroundService.LAUNCH_ACTIVITY_LABEL);
		actions.add("Pause");
		LuaTable notificationObj = new LuaTable();
		notificationObj.setTable("title", "Sync");
		notificationObj.setTable("text", "running");
		notificationObj.setTable("actions", actions);
		// the app targets API 34, where Android refuses a pending intent without FLAG_IMMUTABLE or FLAG_MUTABLE
		Method build = KonyForegroundService.class.getDeclaredMethod("buildNotification", LuaTable.class);
		build.setAccessible(true);
		// get() returns the service without running onCreate, which would fail as in the first
		// test.
		Notification notification = (Notification) build.invoke(Robolectric.buildService(KonyForegroundService.class).get(), notificationObj);
		// isImmutable reads the flags the pending intent was created with.
		assertTrue(shadowOf(notification.contentIntent).isImmutable());
		assertEquals(2, notification.actions.length);
		assertTrue(shadowOf(notification.actions[0].actionIntent).isImmutable());
		assertTrue(shadowOf(notification.actions[1].actionIntent).isImmutable());
	}
}
