/*
 * Checks that CallbackLibrary2 job 0 sends its arguments to the automation host as one text line.
 * Automation is switched on, the automation VM connects to a local server socket, and the line
 * that arrives is read back. The finally block restores the static automation state so later tests
 * see automation off.
 */
package app.tables;

import static org.junit.Assert.assertEquals;

import com.solvavo.android.KonyApplication;

import java.io.BufferedReader;
import java.io.InputStreamReader;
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
public class CallbackLibrary2Test {

	@Test
	public void sendsTheArgumentsToTheAutomationHost() throws Exception {
		KonyApplication.setProperties(new Properties());
		CallbackLibrary2 lib = new CallbackLibrary2();
		// The flag is set before initAutomation so that the automation VM is created.
		KonyApplication.automationEnabled = true;
		KonyApplication.initAutomation();
		try (ServerSocket host = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
			KonyApplication.getKonyAutomationVM().connect("127.0.0.1", host.getLocalPort());
			// The connection is accepted before execute, so the line is written to a connected
			// socket.
			try (Socket s = host.accept()) {
				lib.execute(0, new Object[] { "tap", 2.0 });
				BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), "UTF-8"));
				// Arguments are joined by a space with numbers in double form: "tap" and 2.0 give
				// "tap 2.0".
				assertEquals("tap 2.0", in.readLine());
			}
			KonyApplication.getKonyAutomationVM().getConnection().close();
		} finally {
			KonyApplication.automationEnabled = false;
			// Clearing the VM as well as the flag leaves no connected automation VM for later
			// tests.
			KonyApplication.konyAutomationVM = null;
		}
	}
}
