/*
 * Checks the zip library's unzip call on archives written into a JUnit temporary folder. It covers
 * nested entries, some with directory entries and some without, a truncated archive, and bad
 * arguments. Bad arguments are reported as LuaError codes, and assertCode fails the test if no
 * LuaError is thrown.
 */
package app.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.solvavo.android.KonyApplication;
import com.solvavo.vm.LuaError;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the library.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ZipLibraryTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void unzipsAnArchiveIntoTheTargetDirectory() throws Exception {
		KonyApplication.setProperties(new Properties());
		// The temporary folder is deleted after each test, so archives and output never outlive
		// it.
		File zip = tmp.newFile("a.zip");
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
			// The trailing slash makes "d/" a directory entry, which must become a real folder.
			out.putNextEntry(new ZipEntry("d/"));
			out.closeEntry();
			out.putNextEntry(new ZipEntry("d/b.txt"));
			out.write("hello".getBytes(StandardCharsets.UTF_8));
			out.closeEntry();
			out.putNextEntry(new ZipEntry("e/f/c.txt")); // its folders have no entries of their own
			out.write("hi".getBytes(StandardCharsets.UTF_8));
			out.closeEntry();
		}
		File target = tmp.newFolder("out");
		// The separator put between the target and an entry's name is a hidden string
		// (AssetBundleLoader.java:502), so the target is given with its trailing separator.
		new ZipLibrary().execute(0, new Object[] { zip.getPath(), target.getPath() + File.separator });
		// The directory entry is created as a folder, separately from the file written inside it.
		assertTrue(new File(target, "d").isDirectory());
		assertEquals("hello", new String(Files.readAllBytes(new File(target, "d/b.txt").toPath()), StandardCharsets.UTF_8));
		assertEquals("hi", new String(Files.readAllBytes(new File(target, "e/f/c.txt").toPath()), StandardCharsets.UTF_8));
	}

	@Test
	public void aTruncatedArchiveIsNoSuccess() throws Exception {
		KonyApplication.setProperties(new Properties());
		File zip = tmp.newFile("t.zip");
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
			out.putNextEntry(new ZipEntry("b.txt"));
			// 4096 bytes is far more than the 40 kept below. The entry's 30-byte local header and
			// its 5-byte name leave only 5 bytes of data, and no central directory.
			byte[] text = new byte[4096];
			Arrays.fill(text, (byte) 'x');
			out.write(text);
			out.closeEntry();
		}
		byte[] whole = Files.readAllBytes(zip.toPath());
		Files.write(zip.toPath(), Arrays.copyOf(whole, 40));
		File target = tmp.newFolder("cut");
		// The truncated archive makes unzipFile answer false instead of throwing.
		assertFalse(AssetBundleLoader.unzipFile(zip, target.getPath() + File.separator));
	}

	@Test
	public void rejectsMissingOrWrongArguments() {
		KonyApplication.setProperties(new Properties());
		ZipLibrary lib = new ZipLibrary();
		// A single argument is rejected with code 100.
		assertCode(100, lib, new Object[] { "only" });
		// A number where the target path belongs is rejected with code 101.
		assertCode(101, lib, new Object[] { "a.zip", 1.0 });
		// Both arguments are strings, but the archive does not exist, which also gives code 100.
		assertCode(100, lib, new Object[] { new File(tmp.getRoot(), "none.zip").getPath(), tmp.getRoot().getPath() });
	}

	/**
	 * fail() throws AssertionError, which is not a LuaError, so a call that returns normally still
	 * fails the test.
	 */
	private static void assertCode(int code, ZipLibrary lib, Object[] args) {
		try {
			lib.execute(0, args);
			fail();
		} catch (LuaError e) {
			assertEquals(code, e.getErrorCode());
		}
	}
}
