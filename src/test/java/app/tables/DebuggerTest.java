/*
 * Exercises Debugger's socket connection and its call-stack bookkeeping. The first test listens on
 * a loopback port and checks that connectDebugger reaches it, then fails with
 * NoSuchMethodException. The second pushes and pops frames and checks that no breakpoint or
 * pending step appears.
 */
package app.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.solvavo.android.KonyApplication;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the debugger.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DebuggerTest {

	@BeforeClass
	public static void properties() {
		KonyApplication.setProperties(new Properties());
	}

	@Test
	public void connectsToClientThenStopsOnHiddenStreamAccessor() throws Exception {
		// Port 0 takes any free port, with a backlog of one; the 5 s accept timeout keeps a
		// missing connection from hanging the test.
		try (ServerSocket client = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
			client.setSoTimeout(5000);
			Debugger debugger = new Debugger();
			try {
				debugger.connectDebugger("127.0.0.1", client.getLocalPort(), 2000);
				fail();
			} catch (Exception e) {
				// Socket's stream accessor is looked up by a hidden name (Debugger.java:399)
				assertTrue(e instanceof NoSuchMethodException);
			}
			// The accept succeeding shows the connection was made before connectDebugger failed.
			try (Socket accepted = client.accept()) {
				assertNotNull(accepted);
			}
		}
	}

	@Test
	public void callStackFollowsFramesWithoutBreakpoints() {
		Debugger debugger = new Debugger();
		// Frames can be pushed with null arguments; the size counts pushes minus pops, so it is 2
		// after two pushes and 1 after one pop.
		debugger.pushFrame(null, null);
		debugger.pushFrame(null, null);
		assertEquals(2, debugger.getStackSize());
		debugger.popFrame();
		assertEquals(1, debugger.getStackSize());
		assertFalse(debugger.hasBreakpoint("main.lua", 3));
		assertFalse(debugger.hasPendingSteps());
	}
}
