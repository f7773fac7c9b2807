/*
 * Checks that the manifest registers exactly one receiver for boot completion. It then checks that
 * calling the receiver directly fails with NoSuchMethodException at the root of the thrown chain,
 * and that the receiver's static boot flag stays false.
 */
package com.solvavo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the receiver.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class KonyBootCompletedReceiverTest {

	@Test
	public void bootCompletedStopsOnTheHiddenMethodName() {
		Application app = RuntimeEnvironment.getApplication();
		Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
		List<BroadcastReceiver> receivers = shadowOf(app).getReceiversForIntent(boot);
		assertEquals(1, receivers.size()); // the manifest's receiver takes BOOT_COMPLETED
		assertTrue(receivers.get(0) instanceof KonyBootCompletedReceiver);

		// onReceive first looks up AppContextHolder's method by a hidden name (KonyBootCompletedReceiver:24)
		try {
			receivers.get(0).onReceive(app, boot);
			fail("the lookup by a hidden name found a method");
		} catch (Exception e) {
			// Follows getCause to the innermost throwable, since the reflective failure can arrive
			// wrapped.
			Throwable cause = e;
			while (cause.getCause() != null) {
				cause = cause.getCause();
			}
			assertEquals(NoSuchMethodException.class, cause.getClass());
		}
		assertFalse(KonyBootCompletedReceiver.isBootCompleted);
	}
}
