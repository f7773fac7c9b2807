package app.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.solvavo.android.KonyApplication;
import com.solvavo.vmintf.KonyJavaScriptVM;
import com.solvavo.vmintf.ShadowKonyJavaScriptVM;

import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the engine.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = ShadowKonyJavaScriptVM.class)
public class LibraryRegistryTest {

	@Test
	public void registryToEngineStopsOnHiddenStrings() {
		KonyApplication.setProperties(new Properties());
		KonyApplication.setAppContext(RuntimeEnvironment.getApplication());
		KonyJavaScriptVM vm = new KonyJavaScriptVM();
		try {
			vm.init(0, null);
			fail();
		} catch (Throwable e) {
			assertEquals(NoSuchMethodException.class, e.getClass());
			assertEquals("KonyJavaScriptVM.init", projectFrame(e));
		}
		// init stops at ReflectiveStartup's method looked up by a hidden name; its next step hands the engine the registry
		try {
			vm.initVM(new Object[] { LibraryRegistry.getLibraries(), 0, null });
			fail();
		} catch (ArrayIndexOutOfBoundsException e) {
			// CipherLibrary copies its default 8- and 16-byte blocks from a hidden key string
			assertEquals("CipherLibrary.<init>", projectFrame(e));
		}
		assertNull(ShadowKonyJavaScriptVM.getLibraries());
	}

	private static String projectFrame(Throwable t) {
		for (StackTraceElement e : t.getStackTrace()) {
			if (e.getClassName().startsWith("app.") || e.getClassName().startsWith("com.solvavo.")) {
				return e.getClassName().replaceAll(".*\\.", "") + "." + e.getMethodName();
			}
		}
		return null;
	}
}
