package app.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;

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
public class CipherLibraryTest {

	@BeforeClass
	public static void properties() {
		KonyApplication.setProperties(new Properties());
	}

	// Made as LibraryRegistry.getLibraries, LuaBootstrap and MethodRouter make it. The constructor copies
	// 8 and 16 bytes of a hidden string (the default IV, CipherLibrary.java:218-221) into its IV blocks;
	// decoded to "" the copy overruns, so no execute job (hash, HMAC, keys, AES, RSA, random) is reached.
	@Test
	public void libraryStopsOnHiddenDefaultIv() {
		KonyApplication.setAppContext(RuntimeEnvironment.getApplication());
		try {
			new CipherLibrary(KonyMain.getAppContext());
			fail();
		} catch (ArrayIndexOutOfBoundsException e) {
			assertEquals(CipherLibrary.class.getName(), e.getStackTrace()[1].getClassName());
		}
	}
}
