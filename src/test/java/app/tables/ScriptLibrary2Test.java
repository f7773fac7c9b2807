package app.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.solvavo.android.KonyApplication;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaNil;

import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the library.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ScriptLibrary2Test {

	@Test
	public void parsesXmlTextOrAFileOfTheApp() throws Exception {
		KonyApplication.setProperties(new Properties());
		KonyApplication.setAppContext(RuntimeEnvironment.getApplication());
		ScriptLibrary2 lib = new ScriptLibrary2();
		ScriptInstance parser = (ScriptInstance) lib.createInstance(new Object[0], 4L);
		assertNull(lib.execute(0, new Object[] { LuaNil.nil, "<a/>", LuaNil.nil }));
		try {
			lib.execute(0, new Object[] { parser, "<a><b></a>", LuaNil.nil });
			fail();
		} catch (LuaError e) {
			assertEquals(100, e.getErrorCode());
		}
		try {
			lib.execute(0, new Object[] { parser, LuaNil.nil, "missing.xml" });
			fail();
		} catch (LuaError e) {
			assertEquals(100, e.getErrorCode());
		}
		// A parsed document is wrapped by the engine (KonyJSVM.createJSObject, native) under a
		// hidden class name (XmlNodeWrapper.java:27).
		try {
			lib.execute(0, new Object[] { parser, "<a><b>x</b></a>", LuaNil.nil });
			fail();
		} catch (LinkageError e) {
			// expected: no engine here
		}
	}
}
