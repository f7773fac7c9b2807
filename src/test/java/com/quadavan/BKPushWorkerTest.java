/*
 * Runs the push worker directly and checks that it turns one pending push into one posted
 * notification. The push is stored beforehand as a JSON string in a string set in shared
 * preferences. WorkerParameters are built by hand with an executor that runs each task on the
 * calling thread, so doWork completes inside the test. The preference file and key written before
 * the call must be the ones the worker reads, or no notification appears and the count check
 * fails.
 */
package com.quadavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the worker.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BKPushWorkerTest {

	@Test
	public void workerShowsThePendingPush() {
		Application app = RuntimeEnvironment.getApplication();
		app.getSharedPreferences("bk_preferences", Context.MODE_PRIVATE).edit()
				.putStringSet("PendingPushes", Collections.singleton(
						"{\"bk\":\"42\",\"title\":\"New offer\",\"message\":\"Ten percent off\"}"))
				.commit();

		// built as WorkManager builds a worker: the app context and its WorkerParameters
		Executor direct = Runnable::run;
		WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.<String>emptyList(),
				new WorkerParameters.RuntimeExtras(), 0, direct, new WorkManagerTaskExecutor(direct),
				WorkerFactory.getDefaultWorkerFactory(), null, null);
		ListenableWorker.Result result = new BKPushWorker(app, params).doWork();

		assertEquals(ListenableWorker.Result.success(), result);
		// Robolectric's shadow of NotificationManager records every notify call, so this list
		// holds exactly what the worker posted.
		List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
				.getAllNotifications();
		assertEquals(1, posted.size());
		assertEquals("New offer", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Ten percent off", posted.get(0).extras.getString(Notification.EXTRA_TEXT));
		// The worker must leave an empty set under the key rather than remove it; a missing key
		// returns null here and the isEmpty call throws.
		assertTrue(app.getSharedPreferences("bk_preferences", Context.MODE_PRIVATE)
				.getStringSet("PendingPushes", null).isEmpty());
	}
}
