/*
 * Checks that CallbackLibrary3 keeps one callback: job 0 stores a Function and job 1 returns it. A
 * non-function argument leaves the stored callback in place, and nil clears it.
 */
package app.tables;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import com.solvavo.android.KonyApplication;
import com.solvavo.vm.Function;
import com.solvavo.vm.LuaNil;

import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the library.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CallbackLibrary3Test {

	@Test
	public void keepsTheCallbackUntilNilClearsIt() throws Exception {
		KonyApplication.setProperties(new Properties());
		CallbackLibrary3 lib = new CallbackLibrary3();
		Function f = new Function();
		lib.execute(0, new Object[] { f });
		assertArrayEquals(new Object[] { f }, lib.execute(1, new Object[0]));
		// A string is not a Function, so the call changes nothing.
		lib.execute(0, new Object[] { "not a function" });
		assertArrayEquals(new Object[] { f }, lib.execute(1, new Object[0]));
		lib.execute(0, new Object[] { LuaNil.nil });
		// Once cleared, job 1 returns null rather than an empty array.
		assertNull(lib.execute(1, new Object[0]));
	}
}
