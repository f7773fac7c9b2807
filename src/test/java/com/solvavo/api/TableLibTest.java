/*
 * Drives the table library through its numbered execute entry points, where each index selects one
 * operation on a LuaTable. It also covers the static converters to and from Hashtable and list
 * forms. The tests cover list editing, sorting by default order, by a comparison function and by a
 * named number field, iteration, mapping and filtering with script functions. Empty application
 * properties are installed once before any test runs.
 */
package com.solvavo.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.solvavo.android.KonyApplication;
import com.solvavo.vm.Function;
import com.solvavo.vm.LuaNil;
import com.solvavo.vm.LuaTable;

import java.util.Hashtable;
import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the library.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TableLibTest {
	private final TableLib lib = new TableLib();

	@BeforeClass
	public static void properties() {
		KonyApplication.setProperties(new Properties());
	}

	/**
	 * Builds a table whose list part holds the values in order; tests compare these list fields
	 * directly.
	 */
	private static LuaTable list(Object... values) {
		LuaTable t = new LuaTable();
		for (Object v : values) {
			t.add(v);
		}
		return t;
	}

	@Test
	public void listFunctions() throws Exception {
		LuaTable t = list(3.0, 1.0, 2.0);
		// Positions count from 1, so inserting 9.0 at 2 gives 3, 9, 1, 2.
		lib.execute(0, new Object[] { t, 2.0, 9.0 }); // insert at 2
		assertEquals(list(3.0, 9.0, 1.0, 2.0).list, t.list);
		assertEquals(2.0, lib.execute(1, new Object[] { t })[0]); // pop the last
		// After the pop, 3, 9, 1 is sorted in place to 1, 3, 9; position 3 read below is then 9.
		lib.execute(2, new Object[] { t }); // sort
		assertEquals(list(1.0, 3.0, 9.0).list, t.list);
		assertEquals("1-3-9", lib.execute(3, new Object[] { t, "-" })[0]); // concat
		assertEquals(9.0, lib.execute(6, new Object[] { t, 3.0 })[0]); // get
		assertEquals(true, lib.execute(5, new Object[] { t, 3.0 })[0]); // contains
		assertEquals(false, lib.execute(5, new Object[] { t, 4.0 })[0]);
	}

	@Test
	public void appendAndClear() throws Exception {
		LuaTable t = list("a");
		LuaTable more = list("b");
		more.setTable("k", "v");
		// Index 4 appends the second table's list entries and also copies its keyed entry k into
		// the first table.
		lib.execute(4, new Object[] { t, more });
		assertEquals(list("a", "b").list, t.list);
		assertEquals("v", t.getTable("k"));
		lib.execute(10, new Object[] { t });
		assertEquals(0, t.size() + t.hashSize());
	}

	@Test
	public void containsRejectsAKeyOfAnotherType() throws Exception {
		Object[] r = lib.execute(5, new Object[] { list("a"), Boolean.TRUE });
		assertSame(LuaNil.nil, r[0]);
		// A key of another type gives nil as the result and 100.0 as a second value.
		assertEquals(100.0, r[1]);
	}

	@Test
	public void sortByFunctionStopsAtTheEndAndOnAFailure() throws Exception {
		Function notAbove = new Function() {
			@Override
			public Object[] execute(Object[] args) {
				return new Object[] { (Double) args[0] <= (Double) args[1] };
			}
		};
		LuaTable t = list(5.0, 5.0);
		// With a less-or-equal comparator two equal values compare true both ways; the sort must
		// still end and return the same table.
		assertSame(t, lib.execute(2, new Object[] { t, notAbove })[0]);
		assertEquals(list(5.0, 5.0).list, t.list);
		Function failing = new Function() {
			@Override
			public Object[] execute(Object[] args) throws Exception {
				throw new Exception("compare failed");
			}
		};
		t = list(3.0, 1.0, 2.0);
		// When the comparator throws, execute returns an empty array instead of throwing, and the
		// table keeps its original order.
		assertEquals(0, lib.execute(2, new Object[] { t, failing }).length);
		assertEquals(list(3.0, 1.0, 2.0).list, t.list);
	}

	@Test
	public void sortByANumberField() throws Exception {
		LuaTable nine = new LuaTable();
		nine.setTable("n", 9.0);
		LuaTable ten = new LuaTable();
		ten.setTable("n", 10.0);
		LuaTable t = list(nine, ten);
		// A string argument names the field to sort by; 9 staying before 10 shows the comparison
		// is numeric, since as text "10" would come first.
		lib.execute(2, new Object[] { t, "n" });
		assertEquals(list(nine, ten).list, t.list);
	}

	@Test
	public void forEachWalksFromTheFirstEntryAfterAStoppedWalk() throws Exception {
		Function keyOnly = new Function() {
			@Override
			public Object[] execute(Object[] args) {
				return new Object[] { args[0] };
			}
		};
		Function twice = new Function() {
			@Override
			public Object[] execute(Object[] args) {
				return new Object[] { args[0], (Double) args[1] * 2 };
			}
		};
		LuaTable t = list(1.0, 2.0, 3.0);
		// keyOnly returns one value, so index 7 stops after the first entry. Index 8 still starts
		// from entry one and doubles 1, 2, 3.
		assertEquals(100.0, lib.execute(7, new Object[] { t, keyOnly })[0]); // stops at the first entry
		assertEquals(list(2.0, 4.0, 6.0).list, ((LuaTable) lib.execute(8, new Object[] { t, twice })[0]).list);
	}

	@Test
	public void filterSkipsAnEntryForWhichThePredicateGivesNoValue() throws Exception {
		Function evenOnly = new Function() {
			@Override
			public Object[] execute(Object[] args) {
				// Odd values get an empty array, not false, which is the case the filter must
				// treat as "skip".
				return (Double) args[1] % 2 == 0 ? new Object[] { true } : new Object[0];
			}
		};
		LuaTable kept = (LuaTable) lib.execute(9, new Object[] { list(1.0, 2.0, 3.0, 4.0), evenOnly })[0];
		assertEquals(list(2.0, 4.0).list, kept.list);
	}

	@Test
	public void convertsAListInAHashtableToATable() throws Exception {
		LuaTable t = new LuaTable();
		t.setTable("items", list(1.0, 2.0));
		Hashtable hash = TableLib.convertToHash(t);
		assertEquals(list(1.0, 2.0).list, ((LuaTable) TableLib.convertToLuaTable(hash).getTable("items")).list);
	}

	@Test
	public void convertsARecordInAListToATable() throws Exception {
		LuaTable row = new LuaTable();
		row.setTable("k", "v");
		Object back = TableLib.convertToLuaTable(TableLib.convertToList(list(row))).list.elementAt(0);
		assertEquals("v", ((LuaTable) back).getTable("k"));
	}
}
