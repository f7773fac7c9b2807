package app.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.solvavo.android.KonyApplication;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaNil;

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
public class AutomationAlertLibTest {

	@BeforeClass
	public static void properties() {
		KonyApplication.setProperties(new Properties());
	}

	@Test
	public void menuClickNeedsTitleAndCurrentActivity() throws Exception {
		KonyApplication.setAppContext(RuntimeEnvironment.getApplication());
		LuaBridge.setPollLimit(0);
		AutomationAlertLib lib = new AutomationAlertLib();
		try {
			lib.execute(1, new Object[] { LuaNil.nil });
			fail();
		} catch (LuaError e) {
			assertEquals(202, e.getErrorCode());
		}
		// KonyMain.onCreate stops on a hidden method name before it records the current
		// activity, so the menu action fails inside the engine's main-thread run (code 200).
		try {
			lib.execute(1, new Object[] { "Settings" });
			fail();
		} catch (LuaError e) {
			assertEquals(200, e.getErrorCode());
		}
	}
}
