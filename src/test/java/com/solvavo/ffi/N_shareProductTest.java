package com.solvavo.ffi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the library.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class N_shareProductTest {

	@Test
	public void shareNeedsOneArgumentAndTheCurrentActivity() {
		N_shareProduct lib = new N_shareProduct();
		assertArrayEquals(new Object[] { 100.0, "Invalid Params" }, lib.execute(0, new Object[0]));
		// KonyMain.onCreate stops on a hidden method name (KonyMain.java:7030) before it records
		// the current activity, so Share has no activity to start the chooser from.
		try {
			lib.execute(0, new Object[] { "Vitamin C 100 tablets" });
			fail();
		} catch (NullPointerException e) {
			// expected
		}
	}
}
