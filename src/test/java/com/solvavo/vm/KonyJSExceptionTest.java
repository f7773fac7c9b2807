/*
 * Checks that KonyJSException, once given a core exception, returns that same object and reports
 * the core exception's stack trace as its own.
 */
package com.solvavo.vm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the test.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class KonyJSExceptionTest {

	@Test
	public void anExceptionWithOnlyAMessageTakesItsCausesStackTrace() {
		KonyJSException exception = new KonyJSException("script failed");
		RuntimeException cause = new RuntimeException("cause");
		exception.setCoreException(cause);
		assertSame(cause, exception.getCoreException());
		// Because the stack traces match, a printed script error points to where the cause was
		// thrown, not to where KonyJSException was created.
		assertArrayEquals(cause.getStackTrace(), exception.getStackTrace());
	}
}
