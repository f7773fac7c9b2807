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
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the library.
// Toggling resolves the widget through LuaBridge.resolveWidget's hidden function name
// (LuaBridge.java:368) and waits there; what runs before it is the arguments' check.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TableCheckLibraryTest {

	@Test
	public void rejectsAnythingButOneTableWith202() {
		KonyApplication.setProperties(new Properties());
		TableCheckLibrary lib = new TableCheckLibrary();
		for (Object[] args : new Object[][] { { LuaNil.nil }, { "path" }, { new LuaTable(), new LuaTable() } }) {
			try {
				lib.execute(0, args);
				fail();
			} catch (LuaError e) {
				assertEquals(202, e.getErrorCode());
			}
		}
	}
}
