package app.tables;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.solvavo.android.KonyApplication;
import com.solvavo.vm.LuaError;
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
public class JSAutomationLibTest {

	@BeforeClass
	public static void properties() {
		KonyApplication.setProperties(new Properties());
	}

	private static LuaTable serviceDoc() {
		LuaTable doc = new LuaTable();
		doc.setTable("url", "http://127.0.0.1:1/cms");
		return doc;
	}

	@Test
	public void cmsClientCreatedFromScriptParameters() {
		KonyApplication.setAppContext(RuntimeEnvironment.getApplication());
		JSAutomationLib lib = new JSAutomationLib();
		CmsPlugin plugin = (CmsPlugin) lib.createInstance(new Object[0], 7L);
		try {
			lib.execute(0, new Object[] { plugin, "key", "secret" });
			fail();
		} catch (LuaError e) {
			assertEquals(100, e.getErrorCode());
		}
		try {
			lib.execute(0, new Object[] { plugin, "key", "secret", "doc" });
			fail();
		} catch (LuaError e) {
			assertEquals(101, e.getErrorCode());
		}
		// An empty secret leaves the plugin in its error state: no script object is made.
		lib.execute(0, new Object[] { plugin, "key", "", serviceDoc() });
		assertArrayEquals(new Object[] { null }, lib.execute(1, new Object[] { plugin }));

		lib.execute(0, new Object[] { plugin, "key", "secret", serviceDoc() });
		assertNotNull(plugin.getCmsClient());
		LuaTable params = new LuaTable();
		params.setTable("locale", "en_US");
		lib.execute(2, new Object[] { plugin, params });
		// The ready plugin asks the engine (KonyJSVM.createJSObject, native) for the client
		// object by a hidden class name (CmsPlugin.java:52).
		try {
			lib.execute(1, new Object[] { plugin });
			fail();
		} catch (LinkageError e) {
			// expected: no engine here
		}
	}
}
