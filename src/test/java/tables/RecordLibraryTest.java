/*
 * Checks RecordLibrary's functions, called by index on a RecordTable. Function 9 returns the row
 * count, and function 0 adds the rows of a LuaTable, calling an optional callback once. Functions
 * 5 and 7 take positions and remove rows, even when a null callback is passed. Function 6 inserts
 * rows at a position, and function 4 empties the table and calls its callback. A first argument
 * that is not a RecordTable raises LuaError 11001.
 */
package tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.solvavo.vm.Function;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the library.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RecordLibraryTest {
	private final RecordLibrary lib = new RecordLibrary();

	/**
	 * Builds a sequence table in argument order, so rows("a", "b") holds a at 1 and b at 2.
	 */
	private static LuaTable rows(Object... values) {
		LuaTable t = new LuaTable();
		for (Object v : values) {
			t.add(v);
		}
		return t;
	}

	private double count(RecordTable table) {
		// Function 9's first result is the count as a Double.
		return (Double) lib.execute(9, new Object[] { table })[0];
	}

	@Test
	public void recordsThroughTheLibrary() {
		RecordTable table = new RecordTable();
		// A one-element array lets the anonymous callback change a count the test can read.
		final int[] calls = { 0 };
		Function done = new Function() {
			@Override
			public Object[] execute(Object[] args) {
				calls[0]++;
				return null;
			}
		};
		lib.execute(0, new Object[] { table, rows("a", "b", "c"), done });
		assertEquals(3.0, count(table), 0);
		assertEquals(1, calls[0]);
		lib.execute(5, new Object[] { table, 1.0 });
		// Removing at 1.0 takes the count from 3 to 2.
		assertEquals(2.0, count(table), 0);
		assertEquals(1.0, (Double) lib.execute(10, new Object[] { table })[0], 0);
		lib.execute(4, new Object[] { table, done });
		// Function 4 empties the table and calls the callback, which is its second call.
		assertEquals(0.0, count(table), 0);
		assertEquals(2, calls[0]);
		try {
			lib.execute(0, new Object[] { "not a table", rows("a") });
			fail();
		} catch (LuaError e) {
			// The string in the table slot is rejected with error 11001.
			assertEquals(11001, e.getErrorCode());
		}
	}

	@Test
	public void rangeSelectKeepsTheCountWithACallback() {
		RecordTable table = new RecordTable();
		lib.execute(0, new Object[] { table, rows("a", "b", "c", "d") });
		// Four rows less two removed leaves 2, and the null callback does not stop the removal.
		lib.execute(5, new Object[] { table, 0.0, 0.0, 2.0, null }); // remove two rows
		assertEquals(2.0, count(table), 0);
	}

	@Test
	public void updateAtKeepsTheCountWithACallback() {
		RecordTable table = new RecordTable();
		lib.execute(0, new Object[] { table, rows("a", "b") });
		lib.execute(6, new Object[] { table, rows("c"), 1.0 });
		lib.execute(6, new Object[] { table, rows("d"), 2.0 });
		lib.execute(7, new Object[] { table, 1.0, 2.0, null }); // remove two sections
		// Two rows plus two single-row inserts make 4; removing two leaves 2.
		assertEquals(2.0, count(table), 0);
	}
}
