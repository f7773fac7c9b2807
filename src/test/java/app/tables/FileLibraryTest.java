package app.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.solvavo.android.KonyApplication;

import java.io.File;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the library.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FileLibraryTest {
	// The script's file object is made; every file call then stops before its operation, on the
	// runtime probe looked up by a hidden method name (FileLibrary.java:59).
	@Test
	public void fileCallsStopOnTheHiddenProbeName() throws Exception {
		KonyApplication.setProperties(new Properties());
		KonyApplication.setAppContext(RuntimeEnvironment.getApplication());
		File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "notes.txt");
		FileLibrary lib = new FileLibrary();
		Object entry = lib.createInstance(new Object[] { file.getPath() }, 1L);
		assertTrue(entry instanceof FileEntry);
		assertEquals(null, lib.createInstance(new Object[] { 1.0 }, 2L));
		for (int index : new int[] { 4, 11, 10, 6, 9, 2 }) {
			try {
				lib.execute(index, new Object[] { entry, "text" });
				fail();
			} catch (Exception e) {
				assertTrue(e instanceof NoSuchMethodException);
			}
		}
		assertFalse(file.exists());
	}
}
