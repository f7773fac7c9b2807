package app.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.solvavo.android.KonyApplication;
import com.solvavo.vm.LuaError;

import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the library.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CoreLibrary2Test {

	/** CoreLibrary2's own rule: setCallbacks' codes 1400 and 1401 become script errors 101 and 102. */
	@Test
	public void setCallbacksCodesBecomeScriptErrors() throws Exception {
		KonyApplication.setProperties(new Properties());
		KonyApplication.setAppContext(RuntimeEnvironment.getApplication());
		CoreLibrary2 lib = new CoreLibrary2();
		try {
			lib.execute(2, new Object[0]);
			fail();
		} catch (LuaError e) {
			assertEquals(101, e.getErrorCode());
		}
		try {
			lib.execute(2, new Object[] { "not a table" });
			fail();
		} catch (LuaError e) {
			assertEquals(102, e.getErrorCode());
		}
	}
}
