package app.tables;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.sqlite.SQLiteCantOpenDatabaseException;

import com.solvavo.android.KonyApplication;

import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the store.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SqliteStoreTest {
	// The store's database name is a hidden string (SqliteStore.java:89-91), so its path is the
	// files directory itself and every call stops opening it, before the put/get/remove/clear code.
	@Test
	public void everyCallStopsOnTheHiddenDatabaseName() {
		KonyApplication.setProperties(new Properties());
		KonyApplication.setAppContext(RuntimeEnvironment.getApplication());
		SqliteStore store = new SqliteStore();
		for (int index : new int[] { 2, 1, 3, 4, 5 }) {
			try {
				store.execute(index, new Object[] { "key", "value" });
				fail();
			} catch (SQLiteCantOpenDatabaseException e) {
				assertTrue(e.getMessage().contains("is a directory"));
			}
		}
	}
}
