/*
 * Drives NetworkLibrary's numbered script functions against a local HTTP server, and each test
 * starts its own server on a free loopback port. setUp installs empty properties, the app context,
 * a main-looper handler and the bridge. It then starts a server whose single handler records each
 * request's method, first Cookie header and body into the shared received list, and answers with
 * two Set-Cookie headers and a small JSON body. setUp ends by calling function 3, which the cookie
 * test shows empties the cookies, so each test begins with none. The tests then call functions by
 * index and compare their results with the recorded requests.
 */
package app.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Handler;
import android.os.Looper;

import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;
import com.solvavo.js.api.KonyJSONString;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaNil;
import com.solvavo.vm.LuaTable;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the library.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NetworkLibraryTest {
	private HttpServer server;
	private String url;
	/**
	 * The server's handler thread writes to this list under the list's own lock, and the tests
	 * read it. Entry i is the i-th request seen, as "METHOD cookie body", with "null" when no
	 * Cookie header was sent.
	 */
	private final List<String> received = new ArrayList<String>();
	private NetworkLibrary lib;

	@Before
	public void setUp() throws Exception {
		KonyApplication.setProperties(new Properties());
		KonyApplication.setAppContext(org.robolectric.RuntimeEnvironment.getApplication());
		// The script thread's handler, as KonyMain sets it once started.
		KonyMain.getWorkerHandler().setHandler(new Handler(Looper.getMainLooper()));
		// The JS engine stand-in has no parseJSONString; the app's Java-VM bridge takes the JSON text as it is.
		KonyMain.setBridge(new LuaBootstrap());
		// altMode is static, so it is set false both before and after each test, which keeps a
		// change made in one test from reaching the next.
		StorageLibrary.altMode = false;
		lib = new NetworkLibrary(KonyMain.getAppContext());
		// Port 0 lets the system pick a free port; the real port is read back after start to build
		// url.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			InputStream in = exchange.getRequestBody();
			byte[] buf = new byte[1024];
			// Copies the whole request body; the loop stops when read returns -1 at the end of the
			// stream.
			for (int n; (n = in.read(buf)) > 0;) {
				body.write(buf, 0, n);
			}
			synchronized (received) {
				received.add(exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Cookie") + " "
						+ body.toString("UTF-8"));
			}
			// sid has no Max-Age and keep has one, and that is the difference function 8 acts on
			// later: only keep=1 is left after it runs.
			exchange.getResponseHeaders().add("Set-Cookie", "sid=abc; Path=/");
			exchange.getResponseHeaders().add("Set-Cookie", "keep=1; Path=/; Max-Age=3600");
			byte[] out = "{\"status\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().add("Content-Type", "application/json");
			// A positive length is sent before the body, so the response goes out with a fixed
			// length rather than in chunks.
			exchange.sendResponseHeaders(200, out.length);
			OutputStream os = exchange.getResponseBody();
			os.write(out);
			os.close();
		});
		server.start();
		url = "http://127.0.0.1:" + server.getAddress().getPort() + "/api";
		// With the cookies emptied here, the first request of a test carries no Cookie header,
		// which is why its recorded entry reads "POST null name=Ann".
		lib.execute(3, new Object[0]);
	}

	@After
	public void tearDown() {
		server.stop(0);
		StorageLibrary.altMode = false;
	}

	private static LuaTable table(Object... kv) {
		LuaTable t = new LuaTable();
		for (int i = 0; i < kv.length; i += 2) {
			t.setTable(kv[i], kv[i + 1]);
		}
		return t;
	}

	@Test
	public void requestPostsTableAndSendsCookieBack() throws Exception {
		// Function 0 posts the table as a form body, name=Ann, and returns the response body
		// wrapped in a KonyJSONString.
		Object[] ret = lib.execute(0, new Object[] { url, table("name", "Ann") });
		assertEquals("{\"status\":\"ok\"}", ((KonyJSONString) ret[0]).json);
		assertEquals("POST null name=Ann", received.get(0));

		// the cookies the server set are sent back on the next request
		lib.execute(0, new Object[] { url, table("n", 2.0) });
		String second = received.get(1);
		// The second request sends both cookies back: keep's value comes quoted as keep="1", while
		// sid=abc appears unquoted.
		assertTrue(second, second.startsWith("POST ") && second.contains("sid=abc") && second.contains("keep=\"1\""));

		// the asynchronous call runs on a TaskThread and returns it to the script
		Object[] async = lib.execute(1, new Object[] { url, table("x", "y"), LuaNil.nil });
		// Function 1 returns the TaskThread that does the POST. The join waits up to five seconds,
		// so the server has recorded the third request before it is read.
		TaskThread thread = (TaskThread) async[0];
		thread.join(5000);
		assertEquals("POST", received.get(2).substring(0, 4));
		assertTrue(received.get(2).endsWith("x=y"));
		// Function 2 is handed the finished thread, and idling the main looper then runs any
		// callbacks posted to the handler installed in setUp.
		lib.execute(2, new Object[] { thread });
		org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	@SuppressWarnings("unchecked")
	public void cookiesGetRemoveAndClear() throws Exception {
		lib.execute(0, new Object[] { url, table() });
		// Function 7 returns the url's cookies as a Vector of name=value strings, which are sorted
		// so the check doesn't depend on their order.
		Vector<String> cookies = (Vector<String>) lib.execute(7, new Object[] { url })[0];
		assertEquals(Arrays.asList("keep=1", "sid=abc"), sorted(cookies));

		// Function 8 takes no arguments; after it only keep=1, the cookie that had a Max-Age, is
		// left.
		lib.execute(8, new Object[0]);
		assertEquals(Arrays.asList("keep=1"), sorted((Vector<String>) lib.execute(7, new Object[] { url })[0]));

		lib.execute(0, new Object[] { url, table() });
		LuaTable names = new LuaTable();
		names.add("sid");
		// Function 9 takes a url and a table of cookie names. After a fresh request has set sid
		// again, removing "sid" leaves only keep=1.
		lib.execute(9, new Object[] { url, names });
		assertEquals(Arrays.asList("keep=1"), sorted((Vector<String>) lib.execute(7, new Object[] { url })[0]));

		lib.execute(3, new Object[0]);
		// Once function 3 has run, the lookup gives null rather than an empty Vector.
		assertNull(lib.execute(7, new Object[] { url })[0]);
		try {
			// Given a string that is not a URL, function 9 throws a LuaError with code 1005.
			lib.execute(9, new Object[] { "not a url" });
			fail();
		} catch (LuaError e) {
			assertEquals(1005, e.getErrorCode());
		}
	}

	/**
	 * Copies the Vector into a list before sorting, so the Vector the library returned keeps its
	 * order.
	 */
	private static List<String> sorted(Vector<String> v) {
		List<String> l = new ArrayList<String>(v);
		java.util.Collections.sort(l);
		return l;
	}

	@Test
	public void connectivityChecks() {
		try {
			lib.execute(4, new Object[] { 5.0 });
			fail();
		} catch (LuaError e) {
			// only types 0..3 are known
		}
		// The connectivity service is looked up by a hidden name (NetworkLibrary.isNetworkAvailable),
		// so no network is reported.
		assertEquals(Boolean.FALSE, lib.execute(4, new Object[] { 1.0 })[0]);
		// Function 6 returns null itself, not an array that holds null.
		assertNull(lib.execute(6, new Object[0]));
		assertFalse(NetworkLibrary.isNetworkAvailable(3));
	}
}
