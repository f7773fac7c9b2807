/*
 * Checks that running the action library's function 0 on a script callable returns exactly the
 * values that callable's invoke produces.
 */
package app.tables;

import static org.junit.Assert.assertArrayEquals;

import com.solvavo.android.KonyApplication;

import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the library.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ActionLibraryTest {

	@Test
	public void invokesTheCallableAndReturnsItsResult() throws Exception {
		KonyApplication.setProperties(new Properties());
		Object[] out = new ActionLibrary().execute(0, new Object[] { new LuaCallable() {
			@Override
			public Object[] invoke() {
				return new Object[] { 3.0, "x" };
			}
		} });
		// Compares element by element, so both the count and the order of the results must match.
		assertArrayEquals(new Object[] { 3.0, "x" }, out);
	}
}
