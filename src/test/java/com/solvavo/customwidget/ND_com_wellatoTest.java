/*
 * Checks that the PDF viewer library stores a URL through its script function 0, and that the
 * widget fetches that URL from a local server once its view is made. The URL is set both with a
 * nil callback and with no callback argument at all. A third test makes and destroys the view
 * before the download can finish. It then waits for the download task to end, so a late result
 * meets a destroyed view. servePdf serves one small PDF and counts each fetch down on a latch, and
 * the tests wait on that latch.
 */
package com.solvavo.customwidget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.github.barteksc.pdfviewer.PDFView;
import com.norlelia.pdfviewer.PdfViewerWidget;
import com.solvavo.libintf.JSLibrary;
import com.solvavo.vm.LuaNil;
import com.solvavo.vm.LuaTable;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the widget.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ND_com_wellatoTest {

	/** A local server that answers /doc.pdf with a tiny PDF and counts the fetch down. */
	private static HttpServer servePdf(final CountDownLatch fetched) throws Exception {
		// Binding to port 0 on the loopback address gives each test its own free port.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/doc.pdf", exchange -> {
			byte[] body = "%PDF-1.4\n%%EOF\n".getBytes("UTF-8");
			// A fixed Content-Length is sent, unlike the chunked reply in the zoom-image test.
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
			// The count goes down only after the body is written and the stream is closed, so a
			// successful await means the whole reply was sent.
			fetched.countDown();
		});
		server.start();
		return server;
	}

	@Test
	public void pdfWidgetFetchesItsUrlWhenItsViewIsMade() throws Exception {
		final CountDownLatch fetched = new CountDownLatch(1);
		HttpServer server = servePdf(fetched);
		try {
			JSLibrary lib = (JSLibrary) new ND_com_wellato().getClasses()[0];
			Object widget = lib.createInstance(new Object[] { new LuaTable() }, 0L);
			// With only the widget as argument, function 0 returns status 100.0. With the widget
			// and a URL, it returns nil and 0.0 instead.
			assertEquals(100.0, lib.execute(0, new Object[] { widget })[0]);
			String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/doc.pdf";
			// The third argument is an explicit script nil in the callback slot.
			assertArrayEquals(new Object[] { LuaNil.nil, 0.0 }, lib.execute(0, new Object[] { widget, url, LuaNil.nil }));

			View view = ((PdfViewerWidget) widget).onCreateView(RuntimeEnvironment.getApplication());
			// The view is a container, and its first child is the PDFView that shows the document.
			assertTrue(((ViewGroup) view).getChildAt(0) instanceof PDFView);
			// The wait is capped at 5 seconds, and false means the server never answered a fetch.
			assertTrue(fetched.await(5, TimeUnit.SECONDS));
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void pdfUrlWithoutACallbackIsSet() throws Exception {
		final CountDownLatch fetched = new CountDownLatch(1);
		HttpServer server = servePdf(fetched);
		try {
			JSLibrary lib = (JSLibrary) new ND_com_wellato().getClasses()[0];
			Object widget = lib.createInstance(new Object[] { new LuaTable() }, 0L);
			String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/doc.pdf";
			// The callback slot is left out of the argument array entirely, which gives the same
			// nil-and-0.0 result as passing nil.
			assertArrayEquals(new Object[] { LuaNil.nil, 0.0 }, lib.execute(0, new Object[] { widget, url }));
			((PdfViewerWidget) widget).onCreateView(RuntimeEnvironment.getApplication());
			assertTrue(fetched.await(5, TimeUnit.SECONDS));
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void pdfArrivingAfterItsViewIsDestroyedIsDropped() throws Exception {
		HttpServer server = servePdf(new CountDownLatch(1));
		try {
			PdfViewerWidget widget = new PdfViewerWidget();
			widget.setPdfURL("http://127.0.0.1:" + server.getAddress().getPort() + "/doc.pdf", null);
			// The view is destroyed as soon as it is made, so the download started for the URL
			// finishes after its view is gone.
			widget.onDestroyView(widget.onCreateView(RuntimeEnvironment.getApplication()));
			// The download runs on AsyncTask's serial executor: a task queued after it runs once it is done.
			CountDownLatch downloaded = new CountDownLatch(1);
			AsyncTask.SERIAL_EXECUTOR.execute(downloaded::countDown);
			assertTrue(downloaded.await(5, TimeUnit.SECONDS));
			// Idling the main looper delivers any result the download posted; the test passes when
			// that delivery throws nothing.
			shadowOf(Looper.getMainLooper()).idle();
		} finally {
			server.stop(0);
		}
	}
}
