package app.tables;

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
public class DispatchLibraryTest {

	@Test
	public void theLastListedFunctionReachesTheDelegate() throws Exception {
		KonyApplication.setProperties(new Properties());
		DispatchLibrary lib = new DispatchLibrary();
		// Every name is hidden (""), so the call goes to the delegate's one function, which refuses no arguments with 202.
		try {
			lib.execute(lib.getMethods().length - 1, new Object[0]);
			fail();
		} catch (LuaError e) {
			assertEquals(202, e.getErrorCode());
		}
	}
}
