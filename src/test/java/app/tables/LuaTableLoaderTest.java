/*
 * Checks that LuaTableLoader turns bracketed text into nested LuaTables. Each [] or {} inside
 * becomes an element table in the list part, and a bare {} gives an empty table. Text that is not
 * a table fails with error 999.
 */
package app.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.solvavo.android.KonyApplication;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaTable;

import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the library.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LuaTableLoaderTest {

	@Test
	public void parsesNestedTablesAndRejectsOtherText() throws Exception {
		KonyApplication.setProperties(new Properties());
		LuaTableLoader lib = new LuaTableLoader();
		// Brackets and braces need no hidden text; value delimiters are hidden (LuaTableLoader.java:97).
		LuaTable t = (LuaTable) lib.execute(0, new Object[] { "[ {}, [] ]" })[0];
		assertEquals(2, t.list.size());
		assertTrue(t.list.get(0) instanceof LuaTable);
		assertTrue(t.list.get(1) instanceof LuaTable);
		assertEquals(0, ((LuaTable) lib.execute(0, new Object[] { "{}" })[0]).list.size());
		// Parsing pushes onto keyStack as it goes. An empty stack afterwards shows each nesting
		// level was popped, so the next parse starts with an empty stack.
		assertTrue(lib.keyStack.isEmpty());
		try {
			lib.execute(0, new Object[] { "x" });
			fail();
		} catch (LuaError e) {
			assertEquals(999, e.getErrorCode());
		}
	}
}
