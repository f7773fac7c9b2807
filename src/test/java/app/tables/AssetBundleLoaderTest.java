/*
 * Tests AssetBundleLoader's start and directory setup, reaching its private static currentAppInfo
 * field through reflection. One test shows that starting from a directory that does not exist
 * raises script error 101 on each of two tries. The other plants an app record by hand and checks
 * that preparing its directories marks the loader initialized.
 */
package app.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;
import com.solvavo.vm.LuaError;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.Properties;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AssetBundleLoaderTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private final KonyMain activity = new KonyMain();

	/**
	 * Reflection is needed because the field is private, and passing a null receiver to set or get
	 * targets the static field.
	 */
	private static Field currentApp() throws Exception {
		Field info = AssetBundleLoader.class.getDeclaredField("currentAppInfo");
		info.setAccessible(true);
		return info;
	}

	@After
	public void forgetTheApp() throws Exception {
		// Clears the static record after each test so that one test's app cannot leak into the
		// next.
		currentApp().set(null, null);
	}

	@Test
	public void aStartWithAMissingDirFailsEachTime() throws Exception {
		KonyApplication.setProperties(new Properties());
		// KonyMain's start stops on hidden strings before it records its activity, so the test does that
		Field ref = KonyMain.class.getDeclaredField("activityRef");
		ref.setAccessible(true);
		// Plants a WeakReference to the test's own activity in the static field so that startApp
		// finds an activity.
		ref.set(null, new WeakReference<>(activity));
		try {
			// Two runs show that the failure leaves no state that changes the second attempt.
			for (int i = 0; i < 2; i++) {
				try {
					AssetBundleLoader.startApp(new Object[] { new File(tmp.getRoot(), "none").getPath() });
					fail();
				} catch (LuaError e) {
					assertEquals(101, e.getErrorCode());
				}
			}
		} finally {
			// Resetting the static reference and the app type keeps later tests from seeing this
			// test's activity.
			ref.set(null, null);
			KonyMain.setAppType(0);
		}
	}

	@Test
	public void preparingTheDirsOfACurrentAppMakesItReady() throws Exception {
		KonyApplication.setProperties(new Properties());
		AssetBundleLoader.AppInfo app = new AssetBundleLoader.AppInfo();
		app.cacheDir = tmp.getRoot().getPath();
		currentApp().set(null, app); // as startApp sets it for an app directory that exists
		AssetBundleLoader.prepareAppDirs();
		assertTrue(AssetBundleLoader.isInitialized()); // restartRuntime makes the debug agent of an app type 3 only then
	}
}
