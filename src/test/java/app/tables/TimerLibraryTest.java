/*
 * Tests a script timer library through execute(code, args) as the tests use it: code 0 schedules a
 * callback under a string id with a delay in seconds and an optional repeat flag, code 1 cancels a
 * timer, and code 2 swaps a timer's callback and answers a status. Setup puts both the app handler
 * and the script handler on Robolectric's paused main looper, so no callback runs until a test
 * advances the clock with idle. The static timers map is emptied after each test, so an id left
 * scheduled cannot fire in a later test.
 */
package app.tables;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;
import com.solvavo.vm.Function;
import com.solvavo.vmintf.KonyJavaScriptVM;

import java.time.Duration;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the library.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TimerLibraryTest {
	private final TimerLibrary lib = new TimerLibrary();

	/** A script function: Function.execute would run the native JS callback, so this one counts its calls. */
	static class Counted extends Function {
		/**
		 * Counts runs of execute; the engine's handler runs on the main looper, so calls only
		 * changes while the test thread is inside idle.
		 */
		int calls;

		@Override
		public synchronized Object[] execute(Object[] args) {
			calls++;
			return null;
		}
	}

	@Before
	public void handlers() {
		// Gives the library an empty property set, so any property lookup finds no value.
		KonyApplication.setProperties(new Properties());
		// As AppBootstrap2 does: the app handler on the main thread, and the script thread's
		// handler handing each message to the engine (here on the main looper too).
		KonyMain.setHandler(new Handler(Looper.getMainLooper()));
		final KonyJavaScriptVM engine = new KonyJavaScriptVM();
		// Script messages are handed to a fresh engine, which runs the Counted callbacks on the
		// same main looper the test advances.
		KonyMain.getModuleRegistry().setHandler(new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				engine.handleMessage(msg);
			}
		});
	}

	@After
	public void clear() {
		// clearTimers drops every timer, including repeating ones that would otherwise stay
		// scheduled on the shared looper.
		TimerLibrary.clearTimers();
	}

	/**
	 * Advances the paused main looper's clock by millis and runs each message that falls due
	 * within that span.
	 */
	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void oneShotTimerFiresOnceAndIsForgotten() throws Exception {
		Counted f = new Counted();
		lib.execute(0, new Object[] { "t1", f, 0.5 });
		assertTrue(TimerLibrary.timers.containsKey("t1"));
		// The delay is 0.5 s, so 400 ms is not yet enough, and the next 100 ms reaches exactly 500
		// ms.
		idle(400);
		assertEquals(0, f.calls);
		idle(100);
		assertEquals(1, f.calls);
		// A timer without the repeat flag removes its own entry once it has fired.
		assertFalse(TimerLibrary.timers.containsKey("t1"));
	}

	@Test
	public void repeatingTimerWithNewCallbackUntilCancelled() throws Exception {
		Counted first = new Counted();
		Counted second = new Counted();
		lib.execute(0, new Object[] { "t2", first, 1.0, true });
		idle(1000);
		assertEquals(1, first.calls);
		// Code 2 answers 0.0 for a known id; the next 2000 ms give the new callback two ticks (at
		// 2 s and 3 s) and the old one none.
		assertArrayEquals(new Object[] { 0.0 }, lib.execute(2, new Object[] { "t2", second }));
		idle(2000);
		assertEquals(1, first.calls);
		assertEquals(2, second.calls);
		lib.execute(1, new Object[] { "t2" });
		assertFalse(TimerLibrary.timers.containsKey("t2"));
		idle(3000);
		assertEquals(2, second.calls);
		// After cancellation the same call answers 101.0, because the id is no longer in the map.
		assertEquals(101.0, lib.execute(2, new Object[] { "t2", second })[0]);
	}

	@Test
	public void clearedTimersFireNoMore() throws Exception {
		Counted f = new Counted();
		lib.execute(0, new Object[] { "t3", f, 1.0, true });
		idle(1000);
		assertEquals(1, f.calls);
		// The timer is repeating, so without clearTimers the next 3000 ms would add three more
		// calls.
		TimerLibrary.clearTimers();
		idle(3000);
		assertEquals(1, f.calls);
	}
}
