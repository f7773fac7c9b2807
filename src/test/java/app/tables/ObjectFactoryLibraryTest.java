package app.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.solvavo.android.KonyApplication;
import com.solvavo.vm.LuaError;

import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the library.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ObjectFactoryLibraryTest {

	/** The objects themselves are made by the engine (KonyJSVM.createJSObject, native) under hidden class names. */
	@Test
	public void checksTheFirstArgument() throws Exception {
		KonyApplication.setProperties(new Properties());
		ObjectFactoryLibrary lib = new ObjectFactoryLibrary();
		assertEquals(null, lib.execute(0, new Object[0])[0]);
		for (int i = 0; i < 3; i++) {
			try {
				lib.execute(i, new Object[] { i == 1 ? 5.0 : "not an instance" });
				fail();
			} catch (LuaError e) {
				assertEquals(100, e.getErrorCode());
			}
		}
	}
}
