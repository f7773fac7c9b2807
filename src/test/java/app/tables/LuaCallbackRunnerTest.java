package app.tables;

import static org.junit.Assert.assertArrayEquals;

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

// KonyApplication's start stops on hidden strings, so the plain Application hosts the runner.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LuaCallbackRunnerTest {

	/** Called on the script thread itself, the function runs at once (no post); its error is logged, not thrown. */
	@Test
	public void onTheScriptThreadRunsAtOnceAndKeepsErrorsIn() throws Exception {
		KonyApplication.setProperties(new Properties());
		KonyMain.getModuleRegistry().setHandler(new Handler(Looper.getMainLooper()));
		LuaTable args = new LuaTable();
		args.add("a");
		ModuleLibraryTest.Recorder f = new ModuleLibraryTest.Recorder();
		LuaCallbackRunner.runOnMainThread(f, args);
		assertArrayEquals(new Object[] { "a" }, f.args);
		LuaCallbackRunner.runOnMainThread(new Function() {
			@Override
			public synchronized Object[] execute(Object[] a) {
				throw new IllegalStateException("script error");
			}
		}, args);
	}
}
