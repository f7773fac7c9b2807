/*
 * Checks that AutomationLibrary job 0 sets the bridge's poll limit from a Lua number and refuses
 * any other argument type. The limit is static state in LuaBridge, so the test reads it back there
 * after each call.
 */
package app.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.solvavo.android.KonyApplication;
import com.solvavo.vm.LuaError;

import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the library.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AutomationLibraryTest {

	@BeforeClass
	public static void properties() {
		KonyApplication.setProperties(new Properties());
	}

	@Test
	public void pollLimitIsSetByNumberOnly() throws Exception {
		KonyApplication.setAppContext(RuntimeEnvironment.getApplication());
		AutomationLibrary lib = new AutomationLibrary();
		// A script number arrives as a double, so 250.0 goes in and reads back as the int 250.
		lib.execute(0, new Object[] { 250.0 });
		assertEquals(250, LuaBridge.getPollLimit());
		try {
			lib.execute(0, new Object[] { "250" });
			fail();
		} catch (LuaError e) {
			assertEquals(202, e.getErrorCode());
		}
		// The refused string leaves the earlier value in place, so a failed call does not reset
		// the limit.
		assertEquals(250, LuaBridge.getPollLimit());
	}
}
