package com.solvavo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.bravimex.na.amwayapp.BravimexApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Starts the program as Android does (the manifest's Application, then the launcher activity
 * with a MAIN/LAUNCHER intent) and prints how far each step went.
 * Run alone: mvn -B -o -q test -Dtest=ProgramStartTest
 */
// KonyApplication.attachBaseContext looks a method up by a hidden name, so Robolectric could not
// create it before the test: the plain Application stands in and the test does the host's part.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ProgramStartTest {

	private static final String[] PROJECT = { "com.solvavo.", "com.bravimex.", "com.quadavan.", "com.wellato.",
			"com.priterel.", "com.evnolor.", "com.norlelia.", "app.", "tables.", "runtime.", "decoding.", "kony.",
			"listeners.", "sync." };

	@Test
	public void startStopsAtHiddenLookups() {
		System.out.println("== Program start (as Android: Application, then the launcher activity) ==");
		KonyApplication.setAppContext(null); // as in a new process (other tests in this JVM may have set it)
		KonyApplication app = new KonyApplication();
		System.out.println("1. new KonyApplication(): ok");
		Throwable attach = step("2. KonyApplication.attachBaseContext(base)",
				() -> app.attachBaseContext(RuntimeEnvironment.getApplication().getBaseContext()));
		Throwable create = step("3. KonyApplication.onCreate()", app::onCreate);
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClassName(RuntimeEnvironment.getApplication(), BravimexApp.class.getName());
		Throwable activity = step("4. BravimexApp (MAIN/LAUNCHER): buildActivity(...).setup()",
				() -> Robolectric.buildActivity(BravimexApp.class, launcher).setup());
		System.out.println("== The start ends at step " + (attach != null ? 2 : create != null ? 3 : activity != null ? 4 : 5)
				+ (attach != null ? " (the host would stop the process there; the later steps show what follows)" : "") + " ==");

		assertHiddenLookup(attach, "KonyApplication", "attachBaseContext");
		assertHiddenLookup(create, "KonyApplication", "onCreate");
		assertHiddenLookup(activity, "KonyMain", "onCreate");
		// KonyApplication.onCreate stopped before it set the app context; BravimexApp.onCreate ran up to super.onCreate
		assertNull(KonyApplication.getAppContext());
		assertNotNull(BravimexApp.getActivityContext());
	}

	private interface Step {
		void run() throws Exception;
	}

	/** Runs a step, prints ok or where it stopped, and returns what it threw. */
	private static Throwable step(String name, Step step) {
		try {
			step.run();
			System.out.println(name + ": ok");
			return null;
		} catch (Throwable t) {
			Throwable root = t;
			while (root.getCause() != null && root.getCause() != root) {
				root = root.getCause();
			}
			StackTraceElement frame = projectFrame(root);
			System.out.println(name + ": STOPPED by " + root.getClass().getName() + ": " + root.getMessage()
					+ "\n     at " + frame
					+ (root instanceof NoSuchMethodException ? "\n     (a method looked up by a hidden name: the decoder gives \"\")" : ""));
			return root;
		}
	}

	private static StackTraceElement projectFrame(Throwable t) {
		for (StackTraceElement e : t.getStackTrace()) {
			for (String p : PROJECT) {
				if (e.getClassName().startsWith(p)) {
					return e;
				}
			}
		}
		return null;
	}

	private static void assertHiddenLookup(Throwable t, String cls, String method) {
		assertEquals(NoSuchMethodException.class, t.getClass());
		StackTraceElement frame = projectFrame(t);
		assertEquals(cls + "." + method, frame.getClassName().replaceAll(".*\\.", "") + "." + frame.getMethodName());
	}
}
