package app.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.solvavo.android.KonyApplication;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaNil;
import com.solvavo.vm.LuaTable;

import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the library.
// Each gesture resolves its widget through LuaBridge.resolveWidget's hidden function name
// (LuaBridge.java:368) and waits there; what runs before it is the arguments' check.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TableLibrary2Test {

	@Test
	public void rejectsArgumentsOfTheWrongKindWith202() {
		KonyApplication.setProperties(new Properties());
		KonyApplication.setAppContext(RuntimeEnvironment.getApplication());
		TableLibrary2 lib = new TableLibrary2();
		assertCode(lib, 0, new Object[] { LuaNil.nil, new LuaTable() });
		assertCode(lib, 1, new Object[] { new LuaTable(), "config" });
		assertCode(lib, 3, new Object[] { new LuaTable(), new LuaTable(), new LuaTable() });
		assertCode(lib, 4, new Object[] { new LuaTable(), new LuaTable(), new LuaTable(), new LuaTable(), "2" });
	}

	private static void assertCode(TableLibrary2 lib, int index, Object[] args) {
		try {
			lib.execute(index, args);
			fail();
		} catch (LuaError e) {
			assertEquals(202, e.getErrorCode());
		}
	}
}
