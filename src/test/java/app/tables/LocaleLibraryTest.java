/*
 * Walks LocaleLibrary's operation codes in order. 11 stores a string table as the bundle of a
 * locale, and 5 reports that the locale has one. 2 makes it current, 0 looks up a key in the
 * current bundle, and 10 reports that the key exists. 7 answers 1.0 for de_DE, and 13 goes back to
 * the device locale read first with 1.
 */
package app.tables;

import static org.junit.Assert.assertEquals;

import com.solvavo.android.KonyApplication;
import com.solvavo.vm.LuaTable;

import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the library.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LocaleLibraryTest {

	@Test
	public void bundleOfTheCurrentLocale() throws Exception {
		KonyApplication.setProperties(new Properties());
		LocaleLibrary lib = new LocaleLibrary(RuntimeEnvironment.getApplication());
		// Read before any change, so the last assertion can check that op 13 restores exactly this
		// value.
		String device = (String) lib.execute(1, null)[0];
		LuaTable texts = new LuaTable();
		texts.setTable("hello", "Hallo");
		lib.execute(11, new Object[] { texts, "de_DE" }); // set the bundle of de_DE
		assertEquals(true, lib.execute(5, new Object[] { "de_DE" })[0]);
		lib.execute(2, new Object[] { "de_DE" }); // make it current
		assertEquals("de_DE", lib.execute(1, null)[0]);
		assertEquals("Hallo", lib.execute(0, new Object[] { "hello" })[0]);
		assertEquals(true, lib.execute(10, new Object[] { "hello" })[0]);
		assertEquals(1.0, lib.execute(7, new Object[] { "de_DE" })[0]);
		lib.execute(13, null); // back to the device locale
		assertEquals(device, lib.execute(1, null)[0]);
	}
}
