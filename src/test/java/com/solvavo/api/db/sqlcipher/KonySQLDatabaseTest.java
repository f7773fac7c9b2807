package com.solvavo.api.db.sqlcipher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.solvavo.android.KonyApplication;

import java.io.File;
import java.util.Properties;

import net.sqlcipher.MatrixCursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the database.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class KonySQLDatabaseTest {
	// The served sqlcipher AAR carries only Android (bionic) builds of libsqlcipher.so, which a
	// host JVM cannot load on x86 or Arm: opening an encrypted database stops in loadLibs.
	@Test
	public void encryptedOpenNeedsTheNativeLibrary() {
		KonyApplication.setProperties(new Properties());
		KonyApplication.setAppContext(RuntimeEnvironment.getApplication());
		File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "enc.db");
		try {
			new KonySQLDatabase().openOrCreateDatabase(file.getPath(), "secret");
			fail();
		} catch (UnsatisfiedLinkError e) {
			assertTrue(e.getMessage().contains("sqlcipher"));
		}
		assertFalse(file.exists());
	}

	@Test
	public void moveToFirstRewindsToTheFirstRow() {
		MatrixCursor rows = new MatrixCursor(new String[] { "name" });
		rows.addRow(new Object[] { "apple" });
		rows.addRow(new Object[] { "pear" });
		KonySQLCursor cursor = new KonySQLCursor(rows);
		assertTrue(cursor.moveToNext());
		assertTrue(cursor.moveToNext());
		assertTrue(cursor.moveToFirst());
		assertEquals("apple", cursor.getString(0));
		cursor.close();
	}
}
