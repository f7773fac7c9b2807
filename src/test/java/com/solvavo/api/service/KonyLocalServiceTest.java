package com.solvavo.api.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the services.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class KonyLocalServiceTest {

	@Test
	public void startStopsOnTheHiddenMethodName() {
		// onCreate hands the context to AppContextHolder by a method looked up by a hidden name (KonyLocalService:30)
		try {
			Robolectric.buildService(KonyLocalService.class).create();
			fail("the lookup by a hidden name found a method");
		} catch (Exception e) {
			Throwable cause = e;
			while (cause.getCause() != null) {
				cause = cause.getCause();
			}
			assertEquals(NoSuchMethodException.class, cause.getClass());
		}
	}
}
