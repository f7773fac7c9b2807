/*
 * Checks how the shared UploadCacheManager retries cached uploads. Each cached entry is tied to an
 * object by its name and posted to that object's endpoint URL on a local server. A success removes
 * the entry, while each kind of failure is reported to the handler as an error code. A 429 carried
 * in the answer body keeps its entry, while an entry whose answer was empty is dropped. The
 * singleton carries over between tests, so each test uses object names no other test caches. The
 * hits counter shows whether a retry sent a request at all.
 */
package sync.kony.com.syncv2library.Android.UploadCacheManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solvavo.android.KonyApplication;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import sync.kony.com.syncv2library.Android.Exceptions.OfflineObjectsException;
import sync.kony.com.syncv2library.Android.Interfaces.Handlers.ICompletionHandler;
import sync.kony.com.syncv2library.Android.Interfaces.Objects.ISyncableObject;
import sync.kony.com.syncv2library.Android.RequestResponseMetadata.UploadResponseMetadata;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the cache.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UploadCacheManagerTest {
	/**
	 * Holds the data and the error from the latest completion call; each call overwrites both, so
	 * every assertion reads them right after the retry it checks.
	 */
	private final Object[] last = new Object[2];
	private final ICompletionHandler handler = new ICompletionHandler() {
		@Override
		public void completion(Object data, OfflineObjectsException error) {
			last[0] = data;
			last[1] = error;
		}
	};

	/**
	 * A minimal syncable object: only the name and the endpoint URL matter here, and both upload
	 * callbacks do nothing.
	 */
	private static ISyncableObject object(final String name, final String url) {
		return new ISyncableObject() {
			public String getFullyQualifiedName() { return name; }
			public String getEndPointURLString() { return url; }
			public String version() { return "1.0"; }
			public void onObjectsUpload(List<Object> dataObjects, UploadResponseMetadata metadata) { }
			public void persistUpdatesFromUploadResponse() { }
		};
	}

	@Test
	public void successfulUploadRemovedFailedOneKept() throws Exception {
		// The application context is set before the shared cache is used.
		KonyApplication.setAppContext(RuntimeEnvironment.getApplication());
		final AtomicInteger hits = new AtomicInteger();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			hits.incrementAndGet();
			boolean ok = exchange.getRequestURI().getPath().equals("/ok");
			// Only /ok gets 200 with metadata opstatus 0 and an empty Orders list; any other path
			// gets 500 with "{}".
			byte[] body = (ok ? "{\"metadata\":{\"opstatus\":0},\"Orders\":[]}" : "{}").getBytes("UTF-8");
			exchange.sendResponseHeaders(ok ? 200 : 500, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		try {
			String base = "http://127.0.0.1:" + server.getAddress().getPort();
			ISyncableObject orders = object("Orders", base + "/ok");
			ISyncableObject returns = object("Returns", base + "/fail");
			UploadCacheManager cache = UploadCacheManager.getSharedInstance();
			// Each entry's first argument is the object name that retryCachedRequests matches
			// against getFullyQualifiedName.
			cache.persist(new UploadCacheObject("Orders", "object", "{\"id\":1}", "req-1", "{\"queryParams\":{}}"));
			cache.persist(new UploadCacheObject("Returns", "object", "{\"id\":2}", "req-2", "{\"queryParams\":{}}"));

			cache.retryCachedRequests(orders, handler);
			assertNull(last[1]);
			// A success reports no error, and the data map carries a cacheUploadErrors key.
			assertTrue(((Map<?, ?>) last[0]).containsKey("cacheUploadErrors"));
			cache.retryCachedRequests(returns, handler);
			// The HTTP 500 answer comes back as error 2044.
			assertEquals(2044, ((OfflineObjectsException) last[1]).getErrorCode());
			// Two retries have sent two requests, one per cached entry.
			assertEquals(2, hits.get());

			cache.retryCachedRequests(orders, handler);
			// The Orders entry was removed after its success, so this retry sends nothing and
			// reports an empty map.
			assertTrue(((Map<?, ?>) last[0]).isEmpty());
			cache.retryCachedRequests(returns, handler);
			// The count goes from 2 to 3: Orders adds no request, and Returns, still cached after
			// its failure, adds one.
			assertEquals(3, hits.get());
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void failedRetriesReportTheirErrorsAndA429InTheBodyKeepsTheEntry() throws Exception {
		KonyApplication.setAppContext(RuntimeEnvironment.getApplication());
		final AtomicInteger hits = new AtomicInteger();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			hits.incrementAndGet();
			String path = exchange.getRequestURI().getPath();
			// /busy answers HTTP 200 but puts opstatus 8009 and a 429 status in the body, /nometa
			// answers JSON without metadata, and any other path answers with an empty body.
			String answer = path.equals("/busy") ? "{\"opstatus\":8009,\"httpStatusCode\":429}"
					: path.equals("/nometa") ? "{\"Credits\":[]}" : "";
			byte[] body = answer.getBytes("UTF-8");
			// For HttpServer, a length of -1 means no body is sent, while 0 would mean a chunked
			// body of unknown length.
			exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		try {
			String base = "http://127.0.0.1:" + server.getAddress().getPort();
			ISyncableObject invoices = object("Invoices", base + "/busy");
			ISyncableObject refunds = object("Refunds", base + "/empty");
			ISyncableObject credits = object("Credits", base + "/nometa");
			UploadCacheManager cache = UploadCacheManager.getSharedInstance();
			cache.persist(new UploadCacheObject("Invoices", "object", "{\"id\":3}", "req-3", "{\"queryParams\":{}}"));
			cache.persist(new UploadCacheObject("Refunds", "object", "{\"id\":4}", "req-4", "{\"queryParams\":{}}"));
			cache.persist(new UploadCacheObject("Credits", "object", "{\"id\":5}", "req-5", "{\"queryParams\":{}}"));

			cache.retryCachedRequests(invoices, handler);
			// A 429 inside a 200 answer gives error 2473.
			assertEquals(2473, ((OfflineObjectsException) last[1]).getErrorCode());
			cache.retryCachedRequests(refunds, handler);
			// An empty body gives error 2476.
			assertEquals(2476, ((OfflineObjectsException) last[1]).getErrorCode());
			// an answer without metadata is an error too, not a success
			cache.retryCachedRequests(credits, handler);
			assertEquals(2473, ((OfflineObjectsException) last[1]).getErrorCode());
			// Each of the three entries was sent once.
			assertEquals(3, hits.get());

			// the throttled entry is kept for a later retry, the empty answer's entry dropped
			cache.retryCachedRequests(invoices, handler);
			// Invoices is retried again (3 to 4 hits), so its entry was kept.
			assertEquals(4, hits.get());
			cache.retryCachedRequests(refunds, handler);
			// Hits stay at 4, so the Refunds entry was removed after its empty answer.
			assertEquals(4, hits.get());
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void objectWithoutNameHasNothingCached() {
		KonyApplication.setAppContext(RuntimeEnvironment.getApplication());
		// With a null name, completion still runs, with an empty map and a null error.
		UploadCacheManager.getSharedInstance().retryCachedRequests(object(null, "http://127.0.0.1:1/"), handler);
		assertNull(last[1]);
		assertTrue(((Map<?, ?>) last[0]).isEmpty());
	}
}
