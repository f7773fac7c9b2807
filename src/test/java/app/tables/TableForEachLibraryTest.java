/*
 * Runs a script function over each entry of a LuaTable with TableForEachLibrary. Index 2 registers
 * a completion handler, index 0 starts the loop, and index 1 afterwards returns "done". Item calls
 * are awaited on a latch, and the completion call arrives through the main looper. The second test
 * shows that a non-function second argument is rejected with code 11001.
 */
package app.tables;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.solvavo.vm.Function;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaTable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the library.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TableForEachLibraryTest {

	/** A script function: Function.execute would run the native JS callback, so this one keeps its calls. */
	static class Recorder extends Function {
		/**
		 * Each call's whole argument array, in arrival order.
		 */
		final List<Object[]> calls = new ArrayList<Object[]>();
		/**
		 * Counts down once per call, so the test can block until the expected number of calls has
		 * arrived even if they come after execute returns.
		 */
		final CountDownLatch called;

		Recorder(int expected) {
			called = new CountDownLatch(expected);
		}

		@Override
		public synchronized Object[] execute(Object[] args) {
			calls.add(args);
			called.countDown();
			return null;
		}
	}

	@Test
	public void runsTheFunctionOverEachItemThenTellsTheHandler() throws Exception {
		TableForEachLibrary lib = new TableForEachLibrary();
		Recorder items = new Recorder(2);
		Recorder done = new Recorder(1);
		// The completion handler is registered before the loop starts, so it is in place when the
		// loop ends.
		lib.execute(2, new Object[] { done });
		LuaTable table = new LuaTable();
		table.add("a");
		table.add(7.0);
		lib.execute(0, new Object[] { table, items });
		assertTrue(items.called.await(5, TimeUnit.SECONDS));
		// Each item call gets the 1-based index as a double, then the value: (1.0, "a"), then
		// (2.0, 7.0).
		assertArrayEquals(new Object[] { 1.0, "a" }, items.calls.get(0));
		assertArrayEquals(new Object[] { 2.0, 7.0 }, items.calls.get(1));
		// The completion call waits on the main looper, which only runs when idled. The loop idles
		// it and sleeps 5 ms until the call shows up, giving up after 5 seconds.
		long end = System.currentTimeMillis() + 5000;
		while (done.calls.isEmpty() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(5);
		}
		// The handler gets the number of entries processed, 2.0.
		assertArrayEquals(new Object[] { 2.0 }, done.calls.get(0));
		assertArrayEquals(new Object[] { "done" }, lib.execute(1, new Object[0]));
	}

	@Test
	public void rejectsATableWithoutAFunction() {
		try {
			// The second argument is a string, not a function.
			new TableForEachLibrary().execute(0, new Object[] { new LuaTable(), "f" });
			fail();
		} catch (LuaError e) {
			assertEquals(11001, e.getErrorCode());
		}
	}
}
