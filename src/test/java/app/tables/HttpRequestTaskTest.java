package app.tables;

import static org.junit.Assert.assertEquals;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;
import com.solvavo.vm.LuaTable;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the request;
// the engine's native entry points (KonyJSVM) are instrumented so that they do nothing.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, instrumentedPackages = "com.solvavo.vmintf")
public class HttpRequestTaskTest {

	@Test
	public void successfulRequestPostsOneDisposal() throws Exception {
		KonyApplication.setProperties(new Properties());
		KonyApplication.setAppContext(org.robolectric.RuntimeEnvironment.getApplication());
		final List<Runnable> posted = new ArrayList<Runnable>();
		// The script thread's handler: keeps what is posted to it without running it.
		KonyMain.getWorkerHandler().setHandler(new Handler(Looper.getMainLooper()) {
			@Override
			public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
				posted.add(msg.getCallback());
				return true;
			}
		});
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		try {
			HttpRequestTask task = new HttpRequestTask(new Object[0], 0L);
			HttpRequestTask.setHandle(task, 7L);
			// the scheme names are hidden strings too: http is registered under its plain name
			HttpRequestTask.getConnectionManager().getSchemeRegistry()
					.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
			// the method names are hidden strings, which are empty in this build
			task.setup("", "http://127.0.0.1:" + server.getAddress().getPort() + "/", false, null, null);
			task.execute2(null);
			// processResponse posts the release of the persistent handle once the request is done
			assertEquals(1, posted.size());
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void aRequestKeepsItsOwnTimeout() throws Exception {
		KonyApplication.setProperties(new Properties());
		KonyApplication.setAppContext(org.robolectric.RuntimeEnvironment.getApplication());
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			try { Thread.sleep(2500); } catch (InterruptedException e) { }
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		try {
			new HttpRequestTask(new Object[0], 0L);
			LuaTable options = new LuaTable();
			options.setTable("", 1.0); // the timeout keys are hidden strings, empty in this build
			HttpRequestTask task = new HttpRequestTask(new Object[]{options}, 0L);
			HttpRequestTask.getConnectionManager().getSchemeRegistry()
					.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
			task.setup("", "http://127.0.0.1:" + server.getAddress().getPort() + "/", false, null, null);
			task.execute2(null);
			assertEquals(0, task.getStatusCode2()); // timed out after 1 s: no response
		} finally {
			server.stop(0);
		}
	}
}
