package app.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the preferences.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppPreferencesTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void valuesOutliveTheInstance() {
		AppPreferences prefs = new AppPreferences(context);
		prefs.putString("user", "ana");
		prefs.putInt("count", 3);
		prefs.putBoolean("seen", true);
		prefs.putLong("stamp", 1234567890123L);
		AppPreferences again = new AppPreferences(context);
		assertEquals("ana", again.getString("user", null));
		assertEquals(3, again.getInt("count", 0));
		assertTrue(again.getBoolean("seen", false));
		assertEquals(1234567890123L, again.getLong("stamp", 0));
		assertEquals("none", again.getString("missing", "none"));
		again.putString("user", "bo");
		assertEquals("bo", prefs.getString("user", null));
	}

	@Test
	public void flagsAndVersionCheck() {
		AppPreferences prefs = new AppPreferences(context);
		assertFalse(prefs.isFirstRun());
		prefs.setFirstRun(true);
		assertTrue(prefs.isFirstRun());
		assertTrue(prefs.checkVersionChanged());
		// The install flag and the version code are hidden keys (AppPreferences.java:126, :142), both
		// "": the code stored by the first check is read back as the flag by the next one.
		try {
			new AppPreferences(context).checkVersionChanged();
			fail();
		} catch (ClassCastException e) {
			assertTrue(e.getMessage().contains("Long"));
		}
	}
}
