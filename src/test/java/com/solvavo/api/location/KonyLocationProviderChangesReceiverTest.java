package com.solvavo.api.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.location.LocationManager;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the receivers.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class KonyLocationProviderChangesReceiverTest {

	@Test
	public void providersChangedStopsOnTheHiddenMethodName() {
		Application app = RuntimeEnvironment.getApplication();
		Intent changed = new Intent(LocationManager.PROVIDERS_CHANGED_ACTION);
		List<BroadcastReceiver> receivers = shadowOf(app).getReceiversForIntent(changed);
		assertEquals(1, receivers.size()); // the manifest's receiver takes PROVIDERS_CHANGED
		assertTrue(receivers.get(0) instanceof KonyLocationProviderChangesReceiver);

		// onReceive first looks up AppContextHolder's method by a hidden name (KonyLocationProviderChangesReceiver:27)
		try {
			receivers.get(0).onReceive(app, changed);
			fail("the lookup by a hidden name found a method");
		} catch (Exception e) {
			assertEquals(NoSuchMethodException.class, e.getClass());
		}
	}
}
