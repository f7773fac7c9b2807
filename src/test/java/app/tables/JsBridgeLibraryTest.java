/*
 * Drives an ActionObject made by JsBridgeLibrary from an instance and a table of two script
 * functions. Op 0 runs the action and calls the first function with the instance. Op 1 fails it
 * and calls the second. Op 2 cancels it, so later runs call nothing. Callbacks are posted to the
 * main looper, so each step drains it before checking.
 */
package app.tables;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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
public class JsBridgeLibraryTest {

	@Test
	public void runsFailsAndCancelsTheAction() throws Exception {
		KonyApplication.setProperties(new Properties());
		JsBridgeLibrary lib = new JsBridgeLibrary();
		LibInstance inst = new LibInstance(3L);
		ModuleLibraryTest.Recorder onEvent = new ModuleLibraryTest.Recorder();
		ModuleLibraryTest.Recorder onError = new ModuleLibraryTest.Recorder();
		LuaTable functions = new LuaTable();
		functions.add(onEvent);
		functions.add(onError);
		// The order in the table matters: the first entry is called when the action runs, the
		// second when it fails.
		ActionObject action = (ActionObject) lib.createInstance(new Object[] { inst, functions }, 9L);

		lib.execute(0, new Object[] { action });
		shadowOf(Looper.getMainLooper()).idle();
		assertArrayEquals(new Object[] { inst }, onEvent.args);
		assertNull(onError.args);

		lib.execute(1, new Object[] { action });
		shadowOf(Looper.getMainLooper()).idle();
		assertArrayEquals(new Object[] { inst }, onError.args);

		// cancelled: running it calls nothing more
		onEvent.args = null;
		lib.execute(2, new Object[] { action });
		lib.execute(0, new Object[] { action });
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(onEvent.args);
		// With no action in the arguments, the call returns null instead of throwing.
		assertNull(lib.execute(0, new Object[0]));
	}
}
