/*
 * Checks InstanceLibrary's event path. Op 2 registers a script function for the named event "tap"
 * on an instance. Op 0 gives that instance the value 5.0. Op 3 fires the event, so the handler
 * receives the instance and that value.
 */
package app.tables;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.solvavo.android.KonyApplication;

import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the library.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InstanceLibraryTest {

	@Test
	public void firesTheEventHandlerWithTheInstanceAndItsValue() throws Exception {
		KonyApplication.setProperties(new Properties());
		InstanceLibrary lib = new InstanceLibrary();
		LibInstance inst = (LibInstance) lib.createInstance(new Object[0], 7L);
		ModuleLibraryTest.Recorder handler = new ModuleLibraryTest.Recorder();
		lib.execute(2, new Object[] { inst, "tap", handler });
		lib.execute(0, new Object[] { inst, 5.0 });
		lib.execute(3, new Object[] { inst, "tap" });
		// The handler is posted to the main looper. It has only run once the queue is drained, so
		// asserting before idle() would find args still null.
		shadowOf(Looper.getMainLooper()).idle();
		assertArrayEquals(new Object[] { inst, 5.0 }, handler.args);

		// no instance: nothing is called
		assertNull(lib.execute(3, new Object[0]));
	}
}
