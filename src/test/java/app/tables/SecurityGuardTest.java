package app.tables;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.solvavo.android.KonyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the checks.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SecurityGuardTest {

	interface Check {
		void run() throws Throwable;
	}

	// SecurityGuard's static start calls one of its own methods by a hidden name (SecurityGuard.java:35):
	// getMethod("") throws NoSuchMethodException, so the class never initialises and every check ends
	// in ExceptionInInitializerError (first use) or NoClassDefFoundError (later uses) before it looks at anything.
	@Test
	public void checksStopInClassStartOnHiddenMethodName() {
		KonyApplication.setAppContext(RuntimeEnvironment.getApplication());
		Check[] checks = { SecurityGuard::checkAppFlags, SecurityGuard::checkDebugAndExit,
				SecurityGuard::enforceIntegrity, SecurityGuard::checkProcessState, SecurityGuard::checkDebugState,
				SecurityGuard::reportDebugger };
		for (Check check : checks) {
			try {
				check.run();
				fail();
			} catch (ExceptionInInitializerError e) {
				assertTrue(e.getCause() instanceof NoSuchMethodException);
			} catch (NoClassDefFoundError e) {
				assertTrue(String.valueOf(e.getCause()).contains("NoSuchMethodException"));
			} catch (Throwable t) {
				throw new AssertionError(t);
			}
		}
	}
}
