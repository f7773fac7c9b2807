/*
 * Checks LoggingLibrary2's log. Op 0 writes a line joining its arguments with spaces, op 2 returns
 * the last line, op 3 counts the lines, and op 1 returns all of them in a table.
 */
package app.tables;

import static org.junit.Assert.assertEquals;

import com.solvavo.android.KonyApplication;
import com.solvavo.vm.LuaTable;

import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the library.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LoggingLibrary2Test {

	@Test
	public void writesLinesAndReadsThemBack() throws Exception {
		KonyApplication.setProperties(new Properties());
		LoggingLibrary2 lib = new LoggingLibrary2();
		// The count is read first because the log may already hold lines, so only the growth by 2
		// is checked.
		double before = (Double) lib.execute(3, new Object[0])[0];
		lib.execute(0, new Object[] { "a", 1.0 });
		lib.execute(0, new Object[] { "b" });
		assertEquals("b", lib.execute(2, new Object[0])[0]);
		assertEquals(before + 2, (Double) lib.execute(3, new Object[0])[0], 0);
		LuaTable all = (LuaTable) lib.execute(1, new Object[0])[0];
		assertEquals("a 1.0", all.list.get(all.list.size() - 2));
		assertEquals("b", all.list.lastElement());
	}
}
