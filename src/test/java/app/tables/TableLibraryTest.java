/*
 * Loads rows into a TableHandle with loadTable(rows, true, false), changes them, and reads them
 * back through readValue().list. The first test goes through TableLibrary's execute to apply a row
 * limit. The others call TableHandle directly to remove rows by position, drop rows by value, and
 * sort on a key.
 */
package app.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.solvavo.android.KonyApplication;
import com.solvavo.vm.LuaTable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the library.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TableLibraryTest {

	@Test
	public void rowLimitTrimsTheRows() throws Exception {
		KonyApplication.setProperties(new Properties());
		TableLibrary lib = new TableLibrary();
		TableHandle h = new TableHandle();
		LuaTable rows = new LuaTable();
		rows.add("a");
		rows.add("b");
		rows.add("c");
		h.loadTable(rows, true, false);
		// Every function name is hidden (""), so the name-to-index map holds only the last
		// index, 20, which runs at once and takes the first branch: the row limit and mode.
		assertNull(lib.execute(20, new Object[] { h, 2.0, true }));
		// A limit of 2.0 keeps the first two of the three rows.
		assertEquals(Arrays.asList("a", "b"), h.readValue().list);
	}

	@Test
	public void removingRowsTakesEachListedRowOnce() {
		TableHandle h = new TableHandle();
		LuaTable rows = new LuaTable();
		rows.add("a");
		rows.add("b");
		rows.add("c");
		rows.add("b");
		h.loadTable(rows, true, false);
		LuaTable positions = new LuaTable();
		positions.add(1.0);
		positions.add(1.0);
		// Position 1.0 is listed twice but only one row is removed: "a", the first row, since
		// positions start at 1.
		h.removeEntries(positions);
		assertEquals(Arrays.asList("b", "c", "b"), h.readValue().list);
		LuaTable values = new LuaTable();
		values.add("b");
		// Dropping by value removes every row equal to "b", both copies.
		h.dropEntries(values);
		assertEquals(Arrays.asList("c"), h.readValue().list);
	}

	@Test
	public void sortingPutsNumbersBeforeTexts() {
		TableHandle h = new TableHandle();
		LuaTable rows = new LuaTable();
		// The keys mix numbers with the text "10.5", which reads as a number between them.
		for (Object key : new Object[] { 9.0, "10.5", 10.0 }) {
			LuaTable row = new LuaTable();
			row.setTable("k", key);
			rows.add(row);
		}
		h.loadTable(rows, true, false);
		LuaTable order = new LuaTable();
		order.add("k");
		h.sortEntries(order);
		List<Object> keys = new ArrayList<Object>();
		for (Object row : h.readValue().list) {
			keys.add(((LuaTable) row).getTable("k"));
		}
		// The numbers 9.0 and 10.0 come first and the text "10.5" last, even though 10.5 would
		// sort between them as a number.
		assertEquals(Arrays.<Object>asList(9.0, 10.0, "10.5"), keys);
	}
}
