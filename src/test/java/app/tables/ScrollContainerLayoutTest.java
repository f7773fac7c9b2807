/*
 * Checks that ScrollContainerLayout, a vertical layout held inside the scrolling view that
 * getContainerView returns, lays out children added by append, add and insert in order. The
 * children are 100, 150 and 150 pixels high, giving tops 0, 100 and 250 and a total height of 400.
 * That is inside a 200-pixel container, so there is room to scroll. The test then checks that
 * scrollToTop brings the container back to 0 once the looper has run, and that scrollToPosition
 * and scrollToBottom leave the offset at 0 on this host.
 */
package app.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the view.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ScrollContainerLayoutTest {

	@Test
	public void laysItsChildrenOutInItsScrollViewAndScrollsBackToTheTop() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ScrollContainerLayout layout = new ScrollContainerLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		View first = new View(activity), second = new View(activity), third = new View(activity);
		layout.appendView(first);
		layout.addViewWithParams(third, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 150));
		// Inserting at index 1 puts second between first and third, giving the order first,
		// second, third.
		layout.insertViewWithParams(second, 1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 150));
		// first's params are set after it was appended, and layout still uses this 100-pixel
		// height.
		first.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
		FrameLayout root = new FrameLayout(activity);
		// The container, not the layout, goes into the view tree; at 200 pixels high it shows half
		// of the 400-pixel content.
		root.addView(layout.getContainerView(), new FrameLayout.LayoutParams(120, 200));
		activity.setContentView(root);
		shadowOf(Looper.getMainLooper()).idle();

		assertSame(layout, layout.getContainerView().getChildAt(0));
		assertEquals(0, first.getTop());
		assertEquals(100, second.getTop());
		assertEquals(250, third.getTop());
		assertEquals(400, layout.getHeight());

		ViewGroup scroll = layout.getContainerView();
		scroll.scrollTo(0, 120);
		assertEquals(120, scroll.getScrollY());
		// The offset is checked only after the looper has run, so the scroll may be posted rather
		// than done at once.
		layout.scrollToTop();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, scroll.getScrollY());

		// scrolling to a position needs the app's KonyMain activity, which this host doesn't have
		layout.scrollToPosition(0, 150);
		layout.scrollToBottom();
		shadowOf(Looper.getMainLooper()).idle();
		// Neither call moves the container here, so the offset stays at 0 from scrollToTop.
		assertEquals(0, scroll.getScrollY());
	}
}
