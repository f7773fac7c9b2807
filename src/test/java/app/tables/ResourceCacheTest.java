package app.tables;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.sqlite.SQLiteException;

import com.solvavo.android.KonyApplication;

import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the cache.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourceCacheTest {
	// The cache index (tables.CacheManager) creates its table with hidden SQL (CacheManager.java:92):
	// the empty statement stops the cache's start before any entry is stored.
	@Test
	public void cacheStartStopsOnTheHiddenTableSql() {
		KonyApplication.setProperties(new Properties());
		KonyApplication.setAppContext(RuntimeEnvironment.getApplication());
		try {
			ResourceCache.initCache(RuntimeEnvironment.getApplication());
			fail();
		} catch (SQLiteException e) {
			assertTrue(e.getMessage().contains("not an error"));
		}
	}
}
