package app.tables;

import static org.junit.Assert.assertArrayEquals;

import com.solvavo.android.KonyApplication;
import com.solvavo.vm.LuaTable;

import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the library.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VersionGatedLibraryTest {
	private final VersionGatedLibrary lib = new VersionGatedLibrary();

	@BeforeClass
	public static void properties() {
		KonyApplication.setProperties(new Properties());
	}

	// save/get/remove read the alias and the text under hidden field names (VersionGatedLibrary.java:33,37,49,61),
	// so a script table never gives them a string and each call answers -50 (bad parameter); so does no argument.
	@Test
	public void keychainCallsStopOnHiddenFieldNames() throws Exception {
		KonyApplication.setAppContext(RuntimeEnvironment.getApplication());
		LuaTable entry = new LuaTable();
		entry.setTable("identifier", "token");
		entry.setTable("secureString", "s3cret");
		assertArrayEquals(new Object[] { -50 }, lib.execute(0, new Object[] { entry }));
		assertArrayEquals(new Object[] { -50 }, lib.execute(1, new Object[] { entry }));
		assertArrayEquals(new Object[] { -50 }, lib.execute(2, new Object[] { entry }));
		assertArrayEquals(new Object[] { -50 }, lib.execute(0, new Object[0]));
	}
}
