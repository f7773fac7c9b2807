package app.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;
import com.solvavo.vm.Function;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaTable;

import java.util.Properties;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the library.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ErrorCodeLibraryTest {
	private final ErrorCodeLibrary lib = new ErrorCodeLibrary();

	/** A script function: Function.execute would run the native JS callback, so this one keeps its arguments. */
	static class Recorder extends Function {
		Object[] args;

		@Override
		public synchronized Object[] execute(Object[] args) {
			this.args = args;
			return null;
		}
	}

	@Before
	public void scriptThread() {
		KonyApplication.setProperties(new Properties());
		// As AppBootstrap2 does: the script thread's handler (here on the main looper).
		KonyMain.getModuleRegistry().setHandler(new Handler(Looper.getMainLooper()));
	}

	@Test
	public void offlinePushWaitsForTheCallbacks() throws Exception {
		Bootstrap.dispatchBackgroundPush(new String[] { "title" }, new String[] { "Hi" }, null);
		Recorder offline = new Recorder();
		LuaTable callbacks = new LuaTable();
		callbacks.setTable("offlinenotification", offline);
		assertNull(lib.execute(0, new Object[] { callbacks }));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Hi", ((LuaTable) offline.args[0]).getTable("title"));
	}

	@Test
	public void wrongArgumentCountOrType() throws Exception {
		try {
			lib.execute(0, new Object[0]);
			fail();
		} catch (LuaError e) {
			assertEquals(1400, e.getErrorCode());
		}
		try {
			lib.execute(0, new Object[] { "callbacks" });
			fail();
		} catch (LuaError e) {
			assertEquals(1401, e.getErrorCode());
		}
	}
}
