package app.tables;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;
import com.solvavo.vm.Function;
import com.solvavo.vm.LuaTable;

import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the library.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ModuleLibraryTest {

	/** A script function: Function.execute would run the native JS callback, so this one keeps its arguments. */
	static class Recorder extends Function {
		Object[] args;

		@Override
		public synchronized Object[] execute(Object[] args) {
			this.args = args;
			return null;
		}
	}

	@Test
	public void runsAScriptFunctionWithTheTableAsArguments() throws Exception {
		KonyApplication.setProperties(new Properties());
		// As AppBootstrap2 does: the app handler and the script thread's handler (both on the main looper here).
		KonyMain.setHandler(new Handler(Looper.getMainLooper()));
		KonyMain.getModuleRegistry().setHandler(new Handler(Looper.getMainLooper()));
		ModuleLibrary lib = new ModuleLibrary();
		LuaTable args = new LuaTable();
		args.add(1.0);
		args.add("a");
		Recorder onMain = new Recorder();
		Recorder onScriptThread = new Recorder();
		lib.execute(6, new Object[] { onMain, args });
		lib.execute(7, new Object[] { onScriptThread, args });
		shadowOf(Looper.getMainLooper()).idle();
		assertArrayEquals(new Object[] { 1.0, "a" }, onMain.args);
		assertArrayEquals(new Object[] { 1.0, "a" }, onScriptThread.args);
	}
}
