/*
 * Runs the network worker against a JDK HttpServer bound to a free local port, with each request
 * tried under both values of StorageLibrary.altMode. /echo records the method, URI, X-Token header
 * and body in received and answers 201 with a JSON body; /slow waits 1.5 s and then answers with
 * no body. executeScript is the blocking path: it returns the body and a metadata map, or throws
 * WorkerException with a code. startScript runs the request on a thread and reports back to a
 * NetworkTask through the worker handler on the main looper. altMode is static, so it is reset
 * before and after each test.
 */
package app.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the networking.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WorkerManagerTest {
	private HttpServer server;
	private String url;
	/**
	 * Server handler threads add to this list, so adds are guarded by the list's own lock.
	 */
	private final List<String> received = new ArrayList<String>();

	@Before
	public void setUp() throws Exception {
		KonyApplication.setProperties(new Properties());
		// The script thread's handler, as KonyMain sets it once started.
		KonyMain.getWorkerHandler().setHandler(new Handler(Looper.getMainLooper()));
		StorageLibrary.altMode = false;
		// Port 0 lets the OS choose a free port; url is built from the port actually bound.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/echo", exchange -> {
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			InputStream in = exchange.getRequestBody();
			byte[] buf = new byte[1024];
			// Reads until read returns -1 at the end of the body; a read of 0 also ends the loop.
			for (int n; (n = in.read(buf)) > 0;) {
				body.write(buf, 0, n);
			}
			synchronized (received) {
				received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
						+ exchange.getRequestHeaders().getFirst("X-Token") + " " + body.toString("UTF-8"));
			}
			byte[] out = "{\"ok\":true}".getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().add("Content-Type", "application/json");
			exchange.getResponseHeaders().add("X-Server", "local");
			// 201 rather than 200 shows that the worker reports the server's real status, not a
			// default.
			exchange.sendResponseHeaders(201, out.length);
			OutputStream os = exchange.getResponseBody();
			os.write(out);
			os.close();
		});
		server.createContext("/slow", exchange -> {
			try {
				Thread.sleep(1500);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			// A length of -1 sends the headers with no response body.
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		url = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void tearDown() {
		// Delay 0 stops the server at once, so a /slow exchange still open cannot hold the test.
		server.stop(0);
		StorageLibrary.altMode = false;
	}

	/**
	 * Takes alternating key and value arguments. LinkedHashMap keeps their order, and the exact
	 * body strings asserted below depend on it. An odd count of arguments would throw
	 * ArrayIndexOutOfBoundsException.
	 */
	private static Map<Object, Object> form(Object... kv) {
		Map<Object, Object> map = new LinkedHashMap<Object, Object>();
		for (int i = 0; i < kv.length; i += 2) {
			map.put(kv[i], kv[i + 1]);
		}
		return map;
	}

	@SuppressWarnings("unchecked")
	@Test
	public void executeScriptPostsFormOnBothStacks() throws Exception {
		for (boolean legacy : new boolean[] { false, true }) {
			StorageLibrary.altMode = legacy;
			// Options are null, so the request uses the worker's default method, asserted below as
			// POST.
			Object[] result = WorkerManager.getInstance().executeScript(url + "/echo",
					form("user", "ann b", "n", 2.0).entrySet().iterator(),
					form("X-Token", "t1").entrySet().iterator(), null);
			assertEquals("{\"ok\":true}", result[0]);
			HashMap<String, Object> data = (HashMap<String, Object>) result[1];
			assertEquals(201, data.get("httpStatusCode"));
			assertEquals("POST", data.get("method"));
			// the JDK server sends header names as X-server
			assertEquals("local", ((Map<String, String>) data.get("headers")).get("X-server"));
			// After a blocking call returns, the worker no longer reports itself as running.
			assertTrue(!WorkerManager.getInstance().isRunning());
		}
		assertEquals(2, received.size());
		for (String r : received) {
			// Traced: "ann b" is form-encoded as ann+b, the double 2.0 is written as "2.0", and
			// the pairs are joined with &, the same under both modes.
			assertEquals("POST /echo t1 user=ann+b&n=2.0", r);
		}
	}

	@Test
	public void getTimeoutAndClosedPort() throws Exception {
		Hashtable<Object, Object> options = new Hashtable<Object, Object>();
		options.put("method", "get");
		WorkerManager.getInstance().executeScript(url + "/echo", form("q", "1").entrySet().iterator(), null, options);
		// With method get the fields go into the query string. No headers were given, so X-Token
		// is logged as null, and the empty body leaves the trailing space.
		assertEquals("GET /echo?q=1 null ", received.get(0));

		// A timeout of 0.3 s against the server's 1.5 s delay must end in ERROR_TIMEOUT rather
		// than a response.
		options.put("timeout", 0.3);
		try {
			WorkerManager.getInstance().executeScript(url + "/slow", form().entrySet().iterator(), null, options);
			fail();
		} catch (WorkerException e) {
			assertEquals(ApiConnection.ERROR_TIMEOUT, e.getCode());
		}

		int closed;
		// Binding port 0 and closing the socket at once yields a port that now has no listener, so
		// a connection there is refused.
		try (ServerSocket s = new ServerSocket(0)) {
			closed = s.getLocalPort();
		}
		for (boolean legacy : new boolean[] { false, true }) {
			StorageLibrary.altMode = legacy;
			try {
				WorkerManager.getInstance().executeScript("http://127.0.0.1:" + closed + "/", form().entrySet().iterator(), null, null);
				fail();
			} catch (WorkerException e) {
				assertEquals(ApiConnection.ERROR_REQUEST_FAILED, e.getCode());
				// No response was received, so the status in the error data is -1.
				assertEquals(-1, e.getData().get("httpStatusCode"));
			}
		}
	}

	/** Records what the request thread reports, as NetworkLibrary's RequestCallback receives it. */
	static class Recorder extends NetworkTask {
		/**
		 * Shared with every copy made by copyTask, so copies record into the same list the test
		 * asserts on.
		 */
		final List<Object> events;

		Recorder(List<Object> events) {
			this.events = events;
		}

		@Override
		public void onStatusChanged(int status) {
			events.add(status);
		}

		@Override
		public void onFetch(String body, HashMap<String, Object> params) {
			// 400 marks a fetch, followed by the body and the status code. 500 marks a save,
			// followed by its code. Neither value can be confused with the status values 100 and
			// 200.
			events.add(400);
			events.add(body);
			events.add(params.get("httpStatusCode"));
		}

		@Override
		public void onSave(int code, String message, HashMap<String, Object> params) {
			events.add(500);
			events.add(code);
		}

		@Override
		public NetworkTask copyTask() {
			return new Recorder(events);
		}
	}

	@Test
	public void startScriptRunsRequestOnTaskAndRequestThread() throws Exception {
		for (boolean legacy : new boolean[] { false, true }) {
			StorageLibrary.altMode = legacy;
			List<Object> events = new ArrayList<Object>();
			ResponseCallback started = WorkerManager.getInstance().startScript(url + "/echo",
					form("a", "1").entrySet().iterator(), null, null, KonyMain.getWorkerHandler(), new Recorder(events));
			// The thread type shows which stack ran: RequestThread when altMode is true,
			// TaskThread when it is false.
			assertEquals(legacy ? RequestThread.class : TaskThread.class, started.getClass());
			((Thread) started).join(5000);
			// Idling after the join delivers the callbacks the request thread posted to the
			// main-looper handler.
			shadowOf(Looper.getMainLooper()).idle();
			// Traced: status 100, then status 200, then the fetch marker with the echo body and
			// the server's 201.
			assertEquals(java.util.Arrays.asList(100, 200, 400, "{\"ok\":true}", 201), events);
		}

		// a request to a closed port reports 100 and then 500 with the failure code
		int closed;
		try (ServerSocket s = new ServerSocket(0)) {
			closed = s.getLocalPort();
		}
		List<Object> events = new ArrayList<Object>();
		Thread t = (Thread) WorkerManager.getInstance().startScript("http://127.0.0.1:" + closed + "/",
				form().entrySet().iterator(), null, null, KonyMain.getWorkerHandler(), new Recorder(events));
		t.join(5000);
		shadowOf(Looper.getMainLooper()).idle();
		// A refused connection reports status 100 and then the save marker with
		// ERROR_REQUEST_FAILED, with no fetch.
		assertEquals(java.util.Arrays.asList(100, 500, ApiConnection.ERROR_REQUEST_FAILED), events);
	}
}
