package app.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.solvavo.android.KonyApplication;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaTable;

import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the library.
// Adding, clearing and sorting resolve the list through LuaBridge.resolveWidget's hidden function
// name (LuaBridge.java:368) and wait there; what runs before it is the arguments' check.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StringListLibraryTest {

	@Test
	public void rejectsArgumentsOfTheWrongKindWith202() {
		KonyApplication.setProperties(new Properties());
		KonyApplication.setAppContext(RuntimeEnvironment.getApplication());
		StringListLibrary lib = new StringListLibrary();
		assertCode(lib, 0, new Object[] { new LuaTable(), 5.0 });
		assertCode(lib, 1, new Object[] { new LuaTable(), "extra" });
		assertCode(lib, 2, new Object[] { new LuaTable(), "extra" });
	}

	private static void assertCode(StringListLibrary lib, int index, Object[] args) {
		try {
			lib.execute(index, args);
			fail();
		} catch (LuaError e) {
			assertEquals(202, e.getErrorCode());
		}
	}
}
