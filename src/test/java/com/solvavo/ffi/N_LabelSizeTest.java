package com.solvavo.ffi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.fail;

import com.solvavo.vm.LuaNil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the library.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class N_LabelSizeTest {

	@Test
	public void labelSizeCalls() {
		N_LabelSize lib = new N_LabelSize();
		assertArrayEquals(new Object[] { 100.0, "Invalid Params" }, lib.execute(1, new Object[] { "x" }));
		assertArrayEquals(new Object[] { LuaNil.nil, 0.0 }, lib.execute(0, new Object[0]));
		// The font-scale reset reads the current activity, which KonyMain.onCreate never records
		// (it stops on a hidden method name, KonyMain.java:7030).
		try {
			lib.execute(1, new Object[0]);
			fail();
		} catch (NullPointerException e) {
			// expected
		}
	}
}
