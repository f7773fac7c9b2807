/*
 * Calls HandleLibrary by function index on a RequestParams object. Index 0 adds a name and value,
 * 1 removes by name, 3 reads a value and 5 tests presence. Results come back as one-element
 * arrays, and too few arguments raise LuaError 108.
 */
package app.tables;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.solvavo.android.KonyApplication;
import com.solvavo.vm.LuaError;

import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the library.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HandleLibraryTest {

	@Test
	public void addsReadsAndRemovesParamsByName() throws Exception {
		KonyApplication.setProperties(new Properties());
		HandleLibrary lib = new HandleLibrary();
		RequestParams params = new RequestParams();
		lib.execute(0, new Object[] { params, "a", "1" });
		// A second add under "a" does not replace the first, so the read still gives "1".
		lib.execute(0, new Object[] { params, "a", "2" });
		lib.execute(0, new Object[] { params, "b", "3" });
		assertArrayEquals(new Object[] { true }, lib.execute(5, new Object[] { params, "a" }));
		assertArrayEquals(new Object[] { "1" }, lib.execute(3, new Object[] { params, "a" }));
		// Removing "a" clears it, so presence turns false while "b" still reads "3".
		lib.execute(1, new Object[] { params, "a" });
		assertArrayEquals(new Object[] { false }, lib.execute(5, new Object[] { params, "a" }));
		assertArrayEquals(new Object[] { "3" }, lib.execute(3, new Object[] { params, "b" }));
		// Indexes 3 and 9 called with only the params object both fail with code 108.
		for (int index : new int[] { 3, 9 }) {
			try {
				lib.execute(index, new Object[] { params });
				fail();
			} catch (LuaError e) {
				assertEquals(108, e.getErrorCode());
			}
		}
	}
}
