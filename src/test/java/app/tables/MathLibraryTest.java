/*
 * Checks MathLibrary's operations by code with Double arguments. 1 rounds down, 2 raises to a
 * power, 3 and 4 take the minimum and maximum, and 5 the square root. 6 seeds with its argument
 * and draws a double, and 0 draws a whole random number within bounds. The library's first
 * constant is Math.PI.
 */
package app.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.solvavo.android.KonyApplication;
import com.solvavo.vm.LuaError;

import java.util.Properties;
import java.util.Random;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the library.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MathLibraryTest {
	private final MathLibrary lib = new MathLibrary();

	@BeforeClass
	public static void properties() {
		KonyApplication.setProperties(new Properties());
	}

	@Test
	public void mathFunctions() throws Exception {
		assertEquals(2.0, lib.execute(1, new Object[] { 2.7 })[0]);
		assertEquals(-3.0, lib.execute(1, new Object[] { -2.5 })[0]);
		// 5e9 + 0.5 is beyond int range, so the rounding has to stay out of int to give 5e9.
		assertEquals(5e9, lib.execute(1, new Object[] { 5e9 + 0.5 })[0]);
		assertEquals(1024.0, lib.execute(2, new Object[] { 2.0, 10.0 })[0]);
		assertEquals(1.0, lib.execute(3, new Object[] { 3.0, 1.0, 2.0 })[0]);
		assertEquals(3.0, lib.execute(4, new Object[] { 3.0, 1.0, 2.0 })[0]);
		assertEquals(4.0, lib.execute(5, new Object[] { 16.0 })[0]);
		assertEquals(new Random(42).nextDouble(), lib.execute(6, new Object[] { 42.0 })[0]);
		assertEquals(Math.PI, lib.getConstants().values().iterator().next());
	}

	@Test
	public void wrongArgumentType() throws Exception {
		try {
			lib.execute(1, new Object[] { "x" });
			fail();
		} catch (LuaError e) {
			// A string where a number is expected fails with error 302.
			assertEquals(302, e.getErrorCode());
		}
	}

	@Test
	public void randomUpToABound() throws Exception {
		for (int i = 0; i < 20; i++) {
			double value = (Double) lib.execute(0, new Object[] { 6.0 })[0];
			// With the single bound 6, every value is a whole number from 1 to 6 inclusive.
			assertTrue(value >= 1 && value <= 6 && value == Math.floor(value));
		}
	}

	@Test
	public void randomBetweenTwoBounds() throws Exception {
		for (int i = 0; i < 20; i++) {
			double value = (Double) lib.execute(0, new Object[] { 3.0, 4.0 })[0];
			// With bounds 3 and 4, both ends can come out, and nothing else.
			assertTrue(value == 3 || value == 4);
		}
	}
}
