/*
 * Checks the zoom-image library from two sides. The first test goes through the script interface:
 * the library's first class builds a ZoomImageWidget from a property table, and its view takes an
 * int id made from the script ID. The function at index 0 then answers with status values. The
 * second test drives ZoomImageFragment.downloadfile directly against a local HTTP server. It
 * checks that a chunked PNG ends up as a bitmap, and that a failed download on a background thread
 * ends up as the placeholder drawable without throwing.
 */
package com.solvavo.customwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bravimex.zoomimagewidget.ZoomImageFragment;
import com.bravimex.zoomimagewidget.ZoomImageWidget;
import com.solvavo.libintf.JSLibrary;
import com.solvavo.vm.LuaTable;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the widget.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NDD_com_bravimex_zoomImageTest {

	@Test
	public void widgetCreatedAndLoadNeedsCurrentActivity() throws Exception {
		// The library under test is the first entry getClasses returns, and it is called through
		// the JSLibrary interface as a script would call it.
		JSLibrary lib = (JSLibrary) new NDD_com_bravimex_zoomImage().getClasses()[0];
		LuaTable props = new LuaTable();
		props.setTable("ID", "zoomProduct");
		// The properties go in as a one-element argument array holding the LuaTable.
		Object widget = lib.createInstance(new Object[] { props }, 0L);
		assertTrue(widget instanceof ZoomImageWidget);
		View view = ((ZoomImageWidget) widget).onCreateView(RuntimeEnvironment.getApplication());
		// The widget turns the script's string ID into an Android view id through String.hashCode,
		// so the same ID always gives the same view id.
		assertEquals("zoomProduct".hashCode(), view.getId());
		// With no arguments, the first result is 100.0, the same status N_LabelSize and
		// N_shareProduct return beside "Invalid Params".
		assertEquals(100.0, lib.execute(0, new Object[0])[0]);
		// loadImage adds its fragment to KonyMain's current activity, which KonyMain.onCreate never
		// records (hidden method name, KonyMain.java:7030): the call reports status 101.
		Object[] rv = lib.execute(0, new Object[] { widget, "http://127.0.0.1:1/p.png" });
		assertEquals(101.0, rv[1]);
	}

	@Test
	public void chunkedImageShowsAndFailedDownloadShowsPlaceholder() throws Exception {
		// An 8x8 ARGB bitmap is encoded as PNG in memory, which gives the server real image bytes
		// to send.
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		// Port 0 lets the system pick a free port, which is read back later through
		// getAddress().getPort().
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/p.png", exchange -> {
			// Because no length is announced, the image arrives only if the download reads until
			// the stream ends.
			exchange.sendResponseHeaders(200, 0); // chunked: no Content-Length
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(png.toByteArray());
			}
		});
		server.start();
		try {
			// setup() drives the activity through create, start and resume, so a fragment can be
			// attached to it.
			FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
			FrameLayout root = new FrameLayout(activity);
			root.setId(View.generateViewId());
			activity.setContentView(root);
			ZoomImageFragment fragment = new ZoomImageFragment();
			// commitNow attaches the fragment synchronously, so getView() is not null on the next
			// line.
			activity.getSupportFragmentManager().beginTransaction().add(root.getId(), fragment).commitNow();
			ImageView image = fragment.getView().findViewById(com.bravimex.zoomimagewidget.R.id.zoomImageView);

			fragment.downloadfile("http://127.0.0.1:" + server.getAddress().getPort() + "/p.png", image);
			// Idling the main looper runs anything the download posted to the UI thread before the
			// drawable is checked.
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(image.getDrawable() instanceof BitmapDrawable);

			// A failed download on the background thread, as attachImage runs it.
			AtomicReference<Throwable> thrown = new AtomicReference<>();
			// Port 1 is not served, so this download fails; running it off the main thread matches
			// how attachImage calls it.
			Thread download = new Thread(() -> {
				try {
					fragment.downloadfile("http://127.0.0.1:1/p.png", image);
				} catch (Throwable t) {
					// A throwable on this thread would not fail the test by itself, so it is kept
					// here and asserted on the test thread.
					thrown.set(t);
				}
			});
			download.start();
			// join waits at most 5 seconds, so a download that hangs shows up as a failed
			// assertion, not a stuck test.
			download.join(5000);
			shadowOf(Looper.getMainLooper()).idle();
			assertNull(thrown.get());
			// The GradientDrawable is the placeholder shown after the failed download.
			assertTrue(image.getDrawable() instanceof GradientDrawable);
		} finally {
			// stop(0) closes the server at once, even when an assertion above has failed.
			server.stop(0);
		}
	}
}
