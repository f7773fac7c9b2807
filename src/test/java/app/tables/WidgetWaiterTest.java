/*
 * Checks that both wait methods of the widget waiter give up and return false once their timeout
 * passes with nothing arriving. One method waits for a named widget on a named form. The other
 * waits for an event in the static pending queue.
 */
package app.tables;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solvavo.android.KonyApplication;

import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the waiter.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WidgetWaiterTest {

	@BeforeClass
	public static void properties() {
		KonyApplication.setProperties(new Properties());
	}

	@Test
	public void waitTimesOutWhenNoWidgetComes() throws Exception {
		KonyApplication.setAppContext(RuntimeEnvironment.getApplication());
		long start = System.currentTimeMillis();
		// No form is ever shown, so the wait for form "frmHome" and widget "txtName" can only end
		// by its 300 ms timeout.
		assertFalse(WidgetWaiter.runWithTimeout(new String[] { "frmHome", "txtName" }, 300));
		long waited = System.currentTimeMillis() - start;
		// The lower bound 250 catches an early return. The upper bound 3000 catches a hang while
		// still allowing scheduler slack.
		assertTrue(waited >= 250 && waited < 3000);
	}

	@Test
	public void queueWaitTimesOutWhenNoEventComes() throws Exception {
		// pending is static, so a leftover event from another test could end the wait early.
		EventReset.pending.clear();
		final boolean[] found = { true };
		// The wait runs on its own daemon thread, so a wait that blocks for good can neither hang
		// the test nor keep the JVM alive.
		Thread caller = new Thread(() -> found[0] = WidgetWaiter.waitForQueue(300));
		caller.setDaemon(true);
		caller.start();
		caller.join(3000);
		assertFalse(caller.isAlive());
		// found starts as true, so false here proves the call itself returned false.
		assertFalse(found[0]);
	}
}
