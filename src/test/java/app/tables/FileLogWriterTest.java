/*
 * Checks that FileLogWriter keeps one shared log. openLog returns the existing instance and
 * ignores a new path until clearInstance runs, after which a fresh writer is made. Written entries
 * land in the file, and the text written twice appears at two positions.
 */
package app.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.solvavo.android.KonyApplication;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the writer.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FileLogWriterTest {
	@Test
	public void writesEntriesToTheLogFile() throws Exception {
		KonyApplication.setProperties(new Properties());
		File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "perf.log");
		LogWriter log = FileLogWriter.openLog(file.getPath());
		// A second openLog with another path returns the same writer, which stays on the first
		// path.
		assertSame(log, FileLogWriter.openLog("elsewhere.log"));
		assertEquals(file.getPath(), log.getPath());
		log.writeLine("form loaded");
		log.writeFileEntry("form loaded");
		log.writeFooter();
		String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		// Both writeLine and writeFileEntry reach the file, so the first and last index of the
		// text differ.
		assertTrue(text.indexOf("form loaded") >= 0 && text.indexOf("form loaded") != text.lastIndexOf("form loaded"));
		((FileLogWriter) log).clearInstance();
		// Once clearInstance has run, openLog makes a new writer.
		assertNotSame(log, FileLogWriter.openLog(new File(file.getParent(), "perf2.log").getPath()));
	}
}
