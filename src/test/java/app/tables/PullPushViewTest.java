/*
 * Exercises PullPushView, which holds a scrollable content view below a refresh header, by sending
 * synthetic touches through dispatchTouchEvent. The first test pulls a tall ScrollView, still at
 * its top, well past the header. It checks the header text and scroll offset during the pull, that
 * release calls onPullToRefresh once and scrolls back to 0, and that a short pull calls nothing.
 * The second test pushes up on a list whose last item is not yet shown and checks that no callback
 * runs. Events records each callback by name, so order and count are compared as one string.
 */
package app.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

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
public class PullPushViewTest {

	@BeforeClass
	public static void properties() {
		KonyApplication.setProperties(new Properties());
	}

	/**
	 * Says yes to pull and push refresh and no to the reached-top and reached-bottom events.
	 */
	static class Events implements RefreshListener {
		final List<String> seen = new ArrayList<>();
		public boolean hasPullToRefresh() { return true; }
		public void onPullToRefresh() { seen.add("pull"); }
		public boolean hasPushToRefresh() { return true; }
		public void onPushToRefresh() { seen.add("push"); }
		public boolean hasReachedTop() { return false; }
		public void onReachedTop() { seen.add("top"); }
		public boolean hasReachedBottom() { return false; }
		public void onReachedBottom() { seen.add("bottom"); }
	}

	/**
	 * Builds an event at x 50 and the given y, with zero times and meta state. Because it goes
	 * through dispatchTouchEvent, the view's interception and its touch handling both see it.
	 */
	private static void touch(View v, int action, float y) {
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 50, y, 0));
	}

	@Test
	public void pullingTheContentDownPastTheHeaderCallsPullToRefresh() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ScrollView content = new ScrollView(activity);
		View tall = new View(activity);
		content.addView(tall, new FrameLayout.LayoutParams(-1, 3000));
		PullPushView refresh = new PullPushView(activity, true, false, null);
		refresh.setPullText("Pull");
		refresh.setReleaseText("Let go");
		refresh.setContent(content);
		Events events = new Events();
		refresh.setRefreshListener(events);
		FrameLayout root = new FrameLayout(activity);
		root.addView(refresh);
		activity.setContentView(root);
		// Runs the pending layout, so the header is measured before its height is read.
		shadowOf(Looper.getMainLooper()).idle();

		assertSame(content, refresh.getContentView());
		// The header is the view's first child; its text is child 0 of that header's child 0.
		TextView headerText = (TextView) ((LinearLayout) ((LinearLayout) refresh.getChildAt(0)).getChildAt(0)).getChildAt(0);
		assertEquals("Pull", headerText.getText().toString());
		int headerHeight = refresh.getChildAt(0).getMeasuredHeight();
		// The view starts with the header hidden above its top by a negative top padding equal to
		// the header's measured height.
		assertEquals(-headerHeight, refresh.getPaddingTop());

		touch(refresh, MotionEvent.ACTION_DOWN, 100);
		touch(refresh, MotionEvent.ACTION_MOVE, 120);
		// The finger ends 3 header heights below where it went down. The check below shows the
		// view scrolled by only 2 of them, which is past the header's height and so switches the
		// text to the release text.
		touch(refresh, MotionEvent.ACTION_MOVE, 100 + 3 * headerHeight);
		// the header shows as far as the finger went, less the resistance
		assertEquals(-2 * headerHeight, refresh.getScrollY());
		assertEquals("Let go", headerText.getText().toString());
		// Releasing past that point calls onPullToRefresh once and has the scroll back at 0 by the
		// time dispatch returns.
		touch(refresh, MotionEvent.ACTION_UP, 100 + 3 * headerHeight);
		assertEquals("[pull]", events.seen.toString());
		assertEquals(0, refresh.getScrollY());

		// a short pull gives the text back and calls nothing
		touch(refresh, MotionEvent.ACTION_DOWN, 100);
		touch(refresh, MotionEvent.ACTION_MOVE, 120);
		// After 21 pixels of movement in all, the header text stays the pull text.
		touch(refresh, MotionEvent.ACTION_MOVE, 121);
		assertEquals("Pull", headerText.getText().toString());
		touch(refresh, MotionEvent.ACTION_UP, 121);
		// Still only the first pull is recorded.
		assertEquals("[pull]", events.seen.toString());
	}

	@Test
	public void pushingAListWhoseLastItemIsHiddenScrollsTheListInstead() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ListView list = new ListView(activity);
		list.setDivider(null);
		list.setAdapter(new ArrayAdapter<String>(activity, 0, new String[] { "1", "2", "3" }) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View item = new View(activity);
				item.setLayoutParams(new AbsListView.LayoutParams(-1, 200));
				return item;
			}
		});
		// These params give the view a height of 400 pixels. With no divider, exactly two
		// 200-pixel rows fit, and row 3 starts at the bottom edge.
		PullPushView refresh = new PullPushView(activity, false, true, new FrameLayout.LayoutParams(-1, 400));
		refresh.setContent(list);
		Events events = new Events();
		refresh.setRefreshListener(events);
		FrameLayout root = new FrameLayout(activity);
		root.addView(refresh);
		activity.setContentView(root);
		shadowOf(Looper.getMainLooper()).idle();
		// items 1 and 2 fill the list exactly; item 3 is below its edge
		assertEquals(1, list.getLastVisiblePosition());

		touch(refresh, MotionEvent.ACTION_DOWN, 350);
		touch(refresh, MotionEvent.ACTION_MOVE, 330);
		// A 150-pixel upward drag from near the bottom: the list can still scroll to show item 3,
		// so the drag goes to the list and no callback is recorded.
		touch(refresh, MotionEvent.ACTION_MOVE, 200);
		touch(refresh, MotionEvent.ACTION_UP, 200);
		assertEquals("[]", events.seen.toString());
	}
}
