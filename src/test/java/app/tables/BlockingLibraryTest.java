/*
 * Checks that BlockingLibrary job 0 opens a debugger connection to the host and port it is given
 * before it fails, and that job 1 afterwards fails with script error 108. A local server socket
 * plays the peer; accepting a connection after the failure shows the socket was opened.
 */
package app.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.solvavo.android.KonyApplication;
import com.solvavo.vm.LuaError;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the library.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BlockingLibraryTest {

	@Test
	public void connectsTheDebuggerToTheGivenPortThenStopsOnHiddenStreamAccessor() throws Exception {
		KonyApplication.setProperties(new Properties());
		BlockingLibrary lib = new BlockingLibrary();
		// Port 0 takes any free port, a backlog of 1 covers the single connection, and loopback
		// keeps it on this machine.
		try (ServerSocket client = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
			// With this timeout accept throws after five seconds instead of hanging if no
			// connection came.
			client.setSoTimeout(5000);
			try {
				// Arguments are the host, the port as a Lua number (a double) and a third number,
				// 2000.0.
				lib.execute(0, new Object[] { "127.0.0.1", (double) client.getLocalPort(), 2000.0 });
				fail();
			} catch (Exception e) {
				// Socket's stream accessor is looked up by a hidden name (Debugger.java:399)
				assertTrue(e instanceof NoSuchMethodException);
			}
			try (Socket accepted = client.accept()) {
				assertNotNull(accepted);
			}
		}
		try {
			lib.execute(1, new Object[0]);
			fail();
		} catch (LuaError e) {
			assertEquals(108, e.getErrorCode());
		}
	}
}
