/*
 * Calls StringLibrary functions by index, each with an array of script arguments, and reads the
 * first returned element. Numbers come back as doubles and lists as 1-based LuaTables. A wrong
 * argument count raises a LuaError with code 309.
 */
package app.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.solvavo.android.KonyApplication;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaTable;

import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the library.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StringLibraryTest {
	private final StringLibrary lib = new StringLibrary();

	/**
	 * Runs once for the class, before any test calls the library.
	 */
	@BeforeClass
	public static void properties() {
		KonyApplication.setProperties(new Properties());
	}

	@Test
	public void stringFunctions() throws Exception {
		// The length of "hello" comes back as the double 5.0, not an int.
		assertEquals(5.0, lib.execute(1, new Object[] { "hello" })[0]);
		assertEquals("olleh", lib.execute(6, new Object[] { "hello" })[0]);
		// %f with 1.5 yields "1.5", not Java's default six-decimal "1.500000".
		assertEquals("a=1.5 b", lib.execute(15, new Object[] { "a=%f %s", 1.5, "b" })[0]);
		// Splitting "a,b,c" on "," gives three entries; key 2.0 is the second, "b", because
		// indexing starts at 1.
		LuaTable parts = (LuaTable) lib.execute(2, new Object[] { "a,b,c", "," })[0];
		assertEquals(3, parts.size());
		assertEquals("b", parts.getTable(2.0));
	}

	@Test
	public void tableEntries() throws Exception {
		LuaTable words = new LuaTable();
		words.add("xyz");
		words.add("wor");
		// "xyz" is absent from the text and "wor" occurs in it; with that input, index 19 answers
		// true and index 21 answers false.
		assertEquals(true, lib.execute(19, new Object[] { "hello world", words })[0]);
		assertEquals(false, lib.execute(21, new Object[] { "hello world", words })[0]);
		LuaTable letters = new LuaTable();
		letters.add("b");
		letters.add("a");
		// "ab" uses only the listed letters and gives true; the extra "c" in "abc" gives false.
		assertEquals(true, lib.execute(20, new Object[] { "ab", letters })[0]);
		assertEquals(false, lib.execute(20, new Object[] { "abc", letters })[0]);
	}

	@Test
	public void wrongArgumentCount() throws Exception {
		try {
			lib.execute(1, new Object[] { "a", "b" });
			fail();
		} catch (LuaError e) {
			// Length takes one argument, so two arguments make the library throw code 309.
			assertEquals(309, e.getErrorCode());
		}
	}
}
