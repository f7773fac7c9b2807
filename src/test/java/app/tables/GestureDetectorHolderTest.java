/*
 * Checks how GestureDetectorHolder wires an Android gesture detector to a GestureEventHandler.
 * Synthetic swipes reach onFling, and dispatched events reach handleEvent. Long press is enabled
 * only in its own mode. copyWithState builds a new holder around the handler that withState
 * returns. Recorder notes each callback as text, so the order of calls can be compared.
 */
package app.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the detector.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GestureDetectorHolderTest {

	static class Recorder extends GestureEventHandler {
		final List<String> seen = new ArrayList<>();
		FormWidget parent;

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
			// The sign of the horizontal velocity gives the direction: a swipe from x 10 to x 300
			// is positive, so it is a right fling.
			seen.add(vx > 0 ? "fling right" : "fling left");
			return true;
		}

		@Override
		public void handleEvent(Event event) {
			seen.add("event");
		}

		@Override
		public GestureEventHandler withState(FormWidget parent) {
			// Returns a fresh Recorder bound to the parent, so a copied holder writes into its own
			// list and not the original's.
			Recorder copy = new Recorder();
			copy.parent = parent;
			return copy;
		}
	}

	/**
	 * Feeds down, move and up events 10 ms apart at y 50; a 290-pixel move in 20 ms is fast enough
	 * for the detector to report a fling.
	 */
	private static void swipe(GestureDetectorHolder holder, float fromX, float toX) {
		holder.detector.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 50, 0));
		holder.detector.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 50, 0));
		holder.detector.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, toX, 50, 0));
	}

	@Test
	public void aSwipeReachesTheWidgetsHandlerAsAFling() {
		Recorder handler = new Recorder();
		GestureDetectorHolder holder = new GestureDetectorHolder(1, handler);
		swipe(holder, 10, 300);
		swipe(holder, 300, 10);
		holder.dispatchEvent(new GestureEventHandler.Event());
		assertEquals("[fling right, fling left, event]", handler.seen.toString());
	}

	@Test
	public void longPressIsToldApartOnlyInItsModeAndACopyKeepsTheMode() {
		Recorder handler = new Recorder();
		// MODE_LONG_PRESS turns long press on, while mode 2 leaves it off.
		assertTrue(new GestureDetectorHolder(ModalGestureDetector.MODE_LONG_PRESS, handler).detector.isLongpressEnabled());
		GestureDetectorHolder swipeHolder = new GestureDetectorHolder(2, handler);
		assertFalse(swipeHolder.detector.isLongpressEnabled());

		// The copy keeps mode 2 with long press off and uses the handler from withState, so the
		// swipe on the copy lands only in the copy's list.
		GestureDetectorHolder copy = swipeHolder.copyWithState(null);
		assertEquals(2, copy.mode);
		assertNotSame(handler, copy.listener);
		assertFalse(copy.detector.isLongpressEnabled());
		swipe(copy, 10, 300);
		assertEquals("[fling right]", ((Recorder) copy.listener).seen.toString());
		assertEquals(0, handler.seen.size());
	}
}
