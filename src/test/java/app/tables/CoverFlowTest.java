/*
 * Checks CoverFlow as a strip of labelled items: labels queued with setLabels appear once
 * showProgress builds the strip, tapping an item reports its index to the click listener and marks
 * it selected, and items can be relabelled, removed or hidden. setMode sets the item width and
 * setSpacing the gap between items, both in dp. A second test checks that reset drops labels
 * queued before it.
 */
package app.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.solvavo.android.KonyApplication;

import java.util.ArrayList;
import java.util.List;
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
public class CoverFlowTest {

	@BeforeClass
	public static void properties() {
		KonyApplication.setProperties(new Properties());
	}

	@Test
	public void showsTheItemsGivenAndReportsTheTappedOne() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		CoverFlow flow = new CoverFlow(activity);
		// Each call queues one item; the second argument is null here.
		flow.setLabels("one", null);
		flow.setLabels("two", null);
		flow.setLabels("three", null);
		flow.setMode(40);
		flow.setSpacing(5);
		flow.showProgress();
		flow.close();
		FrameLayout root = new FrameLayout(activity);
		// getView2 is the container put into the layout; it holds the flow as its first child.
		root.addView(flow.getView2());
		activity.setContentView(root);
		// Idling the main looper runs posted layout work before the strip is inspected.
		shadowOf(Looper.getMainLooper()).idle();

		List<Integer> picked = new ArrayList<>();
		// The listener gets the flow itself, and the tapped index is read from its selectedIndex.
		flow.setOnItemClickListener(v -> picked.add(((CoverFlow) v).selectedIndex));
		LinearLayout strip = (LinearLayout) flow.getChildAt(0);
		assertSame(flow, ((LinearLayout) flow.getView2()).getChildAt(0));
		assertEquals(3, strip.getChildCount());
		float density = activity.getResources().getDisplayMetrics().density;
		for (int i = 0; i < 3; i++) {
			AppBootstrap item = (AppBootstrap) strip.getChildAt(i);
			assertEquals(new String[] { "one", "two", "three" }[i], item.getText());
			// Width is 40 dp rounded by adding 0.5: at density 1.5 that is (int) (60 + 0.5) = 60;
			// the 5 dp gap becomes (int) (7.5 + 0.5) = 8.
			assertEquals((int) (40 * density + 0.5f), item.getLayoutParams().width);
			// The first item has no left margin, so the gap falls only between items.
			assertEquals(i == 0 ? 0 : (int) (5 * density + 0.5f),
					((LinearLayout.LayoutParams) item.getLayoutParams()).leftMargin);
		}

		strip.getChildAt(1).performClick();
		assertEquals("[1]", picked.toString());
		// getCount2 reports the selected index after the tap.
		assertEquals(1, flow.getCount2());
		assertTrue(strip.getChildAt(1).isSelected());
		assertFalse(strip.getChildAt(0).isSelected());

		// a changed text shows only after showProgress, and a removed item goes from the strip
		flow.setTextWithSize("TWO", 1);
		assertEquals("two", ((AppBootstrap) strip.getChildAt(1)).getText());
		// setWidth(0) removes the first item, so after showProgress "TWO" sits at index 0 and two
		// items remain.
		flow.setWidth(0);
		flow.showProgress();
		assertEquals(2, strip.getChildCount());
		assertEquals("TWO", ((AppBootstrap) strip.getChildAt(0)).getText());
		flow.setLocked(false);
		// setLocked(false) hides the whole container, not just the strip.
		assertEquals(View.GONE, flow.getView2().getVisibility());
	}

	@Test
	public void itemsCanBeAddedAfterReset() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		CoverFlow flow = new CoverFlow(activity);
		flow.setLabels("one", null);
		// reset drops the queued "one", so only "two" is built.
		flow.reset();
		flow.setLabels("two", null);
		flow.showProgress();
		flow.close();
		FrameLayout root = new FrameLayout(activity);
		root.addView(flow.getView2());
		activity.setContentView(root);
		shadowOf(Looper.getMainLooper()).idle();

		LinearLayout strip = (LinearLayout) flow.getChildAt(0);
		assertEquals(1, strip.getChildCount());
		assertEquals("two", ((AppBootstrap) strip.getChildAt(0)).getText());
	}
}
