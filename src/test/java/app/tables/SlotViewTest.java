/*
 * Builds a SlotView from three labels, wraps it through getView2 into an activity, and reads the
 * shown item through shown(). The tests check the child count and height, selecting an item by
 * index with setMaxLines (read back by getCount2), replacing an item's text, and swiping. A
 * horizontal drag measured from the touch-down point moves to the neighbouring item once it passes
 * the swipe distance. The second test shows that small steps adding up to less than that distance
 * do not flip.
 */
package app.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.solvavo.android.KonyApplication;

import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the view.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SlotViewTest {

	/**
	 * Runs once for the class, before any test builds a view that reads properties.
	 */
	@BeforeClass
	public static void properties() {
		KonyApplication.setProperties(new Properties());
	}

	/**
	 * Each item is a LinearLayout whose first child is an AppBootstrap; any other shape fails
	 * these casts.
	 */
	private static String shown(SlotView slot) {
		LinearLayout holder = (LinearLayout) slot.getCurrentView();
		return ((AppBootstrap) holder.getChildAt(0)).getText();
	}

	@Test
	public void showsItsItemsOneAtATimeSelectsByIndexAndSwipesToTheNext() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		SlotView slot = new SlotView(activity);
		slot.setLabels("cherry", null);
		slot.setLabels("bell", null);
		slot.setLabels("seven", null);
		// Sets the row height in dp. The assertion below rounds 30 * density with + 0.5, so at
		// density 1 it is 30 px.
		slot.setContentGravity(30);
		slot.close();
		FrameLayout root = new FrameLayout(activity);
		root.addView(slot.getView2());
		activity.setContentView(root);
		// Runs the pending layout so the view is attached and measured before anything is checked.
		shadowOf(Looper.getMainLooper()).idle();

		// getView2 returns the wrapper whose first child is the slot itself.
		assertSame(slot, ((LinearLayout) slot.getView2()).getChildAt(0));
		float density = activity.getResources().getDisplayMetrics().density;
		assertEquals((int) (30 * density + 0.5f), slot.getLayoutParams().height);
		// One child per setLabels call.
		assertEquals(3, slot.getChildCount());
		assertEquals("cherry", shown(slot));

		// Index 2 selects the third label, "seven".
		slot.setMaxLines(2);
		assertEquals(2, slot.getCount2());
		assertEquals("seven", shown(slot));
		slot.setMaxLines(5); // out of range: stays
		assertEquals(2, slot.getCount2());
		// Replaces the text of the shown item, which the next call selects again at index 0.
		slot.setTextWithSize("bar", 0);
		slot.setMaxLines(0);
		assertEquals("bar", shown(slot));

		// a finger moving left farther than the swipe distance shows the next item
		slot.setSwipeDistance(20);
		// Down at x 200, then a move to x 150, is 50 px to the left, past the 20 px distance, so
		// index 0 becomes 1.
		slot.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 10, 0));
		slot.dispatchTouchEvent(MotionEvent.obtain(0, 400, MotionEvent.ACTION_MOVE, 150, 10, 0));
		assertEquals(1, slot.getCount2());
		// Back to x 200 is 50 px to the right of the last flip, which returns to index 0.
		slot.dispatchTouchEvent(MotionEvent.obtain(0, 800, MotionEvent.ACTION_MOVE, 200, 10, 0));
		assertEquals(0, slot.getCount2());

		// Clearing removes every item child, leaving a count of 0.
		slot.clearContent();
		assertEquals(0, slot.getChildCount());
	}

	@Test
	public void smallMovesShorterThanTheSwipeDistanceDoNotFlip() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		SlotView slot = new SlotView(activity);
		slot.setLabels("cherry", null);
		slot.setLabels("bell", null);
		slot.close();
		FrameLayout root = new FrameLayout(activity);
		root.addView(slot.getView2());
		activity.setContentView(root);
		shadowOf(Looper.getMainLooper()).idle();

		// the finger moves left 38 in all, in small steps, against a swipe distance of 40
		slot.setSwipeDistance(40);
		// Steps of 20, 10, 5 and 3 px add up to 38, still under the 40 px distance.
		slot.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 10, 0));
		slot.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_MOVE, 180, 10, 0));
		slot.dispatchTouchEvent(MotionEvent.obtain(0, 200, MotionEvent.ACTION_MOVE, 170, 10, 0));
		slot.dispatchTouchEvent(MotionEvent.obtain(0, 300, MotionEvent.ACTION_MOVE, 165, 10, 0));
		slot.dispatchTouchEvent(MotionEvent.obtain(0, 400, MotionEvent.ACTION_MOVE, 162, 10, 0));
		assertEquals("cherry", shown(slot));
		// past the distance it flips
		slot.dispatchTouchEvent(MotionEvent.obtain(0, 500, MotionEvent.ACTION_MOVE, 155, 10, 0));
		assertEquals("bell", shown(slot));
	}
}
