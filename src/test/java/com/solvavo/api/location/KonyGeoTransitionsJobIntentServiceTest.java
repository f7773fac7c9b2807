package com.solvavo.api.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the service.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class KonyGeoTransitionsJobIntentServiceTest {

	@Test
	public void transitionsServiceStopsOnTheHiddenMethodName() {
		Application app = RuntimeEnvironment.getApplication();
		Intent work = KonyGeofenceBroadcastReceiverTest.enterTransition(app).setClass(app, KonyGeoTransitionsJobIntentService.class);
		// onCreate first looks up AppContextHolder's method by a hidden name (KonyGeoTransitionsJobIntentService:50)
		try {
			Robolectric.buildService(KonyGeoTransitionsJobIntentService.class, work).create();
			fail("the lookup by a hidden name found a method");
		} catch (Exception e) {
			// the service controller hands the throw back wrapped
			assertEquals(NoSuchMethodException.class, e.getCause().getClass());
		}
	}
}
