/*
 * Exercises the key-value store behind BridgeLibrary2's numbered jobs: 2 saves a table of items, 0
 * reads one key, 1 lists keys, 3 lists the parts before the slash, 4 lists the value type names, 6
 * updates and 5 removes. Every job works on the same stored data, so the steps depend on the ones
 * before them.
 */
package app.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solvavo.android.KonyApplication;
import com.solvavo.vm.LuaNil;
import com.solvavo.vm.LuaTable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the library.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BridgeLibrary2Test {

	@Test
	public void savesUpdatesListsAndRemovesItems() throws Exception {
		KonyApplication.setProperties(new Properties());
		KonyApplication.setAppContext(RuntimeEnvironment.getApplication());
		BridgeLibrary2 lib = new BridgeLibrary2();
		LuaTable items = new LuaTable();
		// Keys "g/a" and "h/b" give the prefixes "g" and "h" that job 3 returns.
		items.setTable("g/a", 1.0);
		items.setTable("h/b", "x");
		lib.execute(2, new Object[] { items });
		// The number 1.0 reads back as the string "1.0", so values come back as text.
		assertEquals("1.0", lib.execute(0, new Object[] { "g/a" })[0]);
		// Lists are compared as sets, so the assertions do not depend on their order.
		assertEquals(new HashSet<>(Arrays.asList("g/a", "h/b")), new HashSet<>((ArrayList<?>) lib.execute(1, new Object[0])[0]));
		assertEquals(new HashSet<>(Arrays.asList("g", "h")), new HashSet<>((ArrayList<?>) lib.execute(3, new Object[0])[0]));
		assertEquals(new HashSet<>(Arrays.asList("number", "string")), new HashSet<>((ArrayList<?>) lib.execute(4, new Object[0])[0]));

		// update writes only keys already saved
		LuaTable update = new LuaTable();
		update.setTable("g/a", "y");
		update.setTable("new", "z");
		lib.execute(6, new Object[] { update });
		assertEquals("y", lib.execute(0, new Object[] { "g/a" })[0]);
		// "new" was never saved, so the update skipped it and reading it gives nil.
		assertEquals(LuaNil.nil, lib.execute(0, new Object[] { "new" })[0]);

		lib.execute(5, new Object[] { "g/a" });
		assertEquals(LuaNil.nil, lib.execute(0, new Object[] { "g/a" })[0]);
		// After the removal only "h/b" is left, and this list is compared exactly.
		assertTrue(((ArrayList<?>) lib.execute(1, new Object[0])[0]).equals(Arrays.asList("h/b")));
	}
}
