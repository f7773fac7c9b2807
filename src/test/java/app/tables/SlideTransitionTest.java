/*
 * Lays out two views with SlideTransition against a fake host whose start bound is 1000, end bound
 * 400 and start padding 10. Each view's layout params carry percentages, stored as the raw bits of
 * a double in long fields, and sizes. The first pass runs layoutStart, layoutMiddle and layoutEnd
 * for both views, with the second view anchored to the first. The second pass runs layoutCenter,
 * which overwrites the offsets.
 */
package app.tables;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the views.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SlideTransitionTest {

	/** The transition layout's side: a 1000 x 400 area. */
	static class Host implements LayoutHost {
		/**
		 * Fixed numbers used in the traces below: start padding 10, start bound 1000, end bound
		 * 400, left-to-right layout.
		 */
		public int getPaddingStart() { return 10; }
		public int getPaddingEnd() { return 0; }
		public int getChildCount() { return 0; }
		public View getChildAt(int index) { return null; }
		public int[] getChildOffsets(View child, TransitionLayout.LayoutParams params) { return null; }
		public long getFrameTime() { return 0; }
		public int getStartBound() { return 1000; }
		public int getEndBound() { return 400; }
		public void detachChild(View child) { }
		public boolean isLayoutRtl() { return false; }
	}

	/**
	 * The time fields are longs holding a double's bits, so percent(30) stores the value 30,
	 * meaning 30 percent.
	 */
	private static long percent(double p) {
		return Double.doubleToRawLongBits(p);
	}

	@Test
	public void placesEachViewFromItsAnchorsAndRecordsTheExit() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Host host = new Host();
		SlideTransition slide = new SlideTransition();
		View first = new View(activity), second = new View(activity);
		// -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height.
		TransitionLayout.LayoutParams a = new TransitionLayout.LayoutParams(-2, -2);
		a.startTime = percent(30); // centred on 30% of the start bound
		a.middleTime = percent(50);
		a.marginTime = percent(5);
		a.bounds.size = 100;
		a.bounds.width = 80;
		// Only the first view gets an Exit, so only it records exit values.
		a.exit = new TransitionLayout.Exit();
		first.setLayoutParams(a);
		TransitionLayout.LayoutParams b = new TransitionLayout.LayoutParams(-2, -2);
		b.centerTime = percent(20); // far edge 20% before the start bound
		b.finishTime = percent(25);
		b.bounds.size = 100;
		b.bounds.width = 60;
		second.setLayoutParams(b);

		// The first view must be laid out before the second, because the second chains its offset
		// from the first's bounds.
		for (View v : new View[] { first, second }) {
			TransitionLayout.LayoutParams p = (TransitionLayout.LayoutParams) v.getLayoutParams();
			slide.layoutStart(host, v, p, v == second ? first : null, 0);
			slide.layoutMiddle(host, v, p, v == second ? first : null, 0);
			slide.layoutEnd(host, v, p, null, 0);
		}
		// Position 250 is 30% of 1000 = 300, minus half the size 100. Left 160 is 50% of the end
		// bound 400 = 200, minus half the width 80. Margin 20 is 5% of 400.
		assertEquals(250, a.bounds.position);
		assertEquals(160, a.bounds.left);
		assertEquals(20, a.bounds.margin);
		assertEquals(160, a.bounds.offset);
		// Position 700 is 1000 - 20% of 1000 (200) - size 100. Left 100 is 25% of 400.
		assertEquals(700, b.bounds.position);
		assertEquals(100, b.bounds.left);
		assertEquals(160 + 80 + 20 + 100, b.bounds.offset); // chained after the first view
		assertEquals(650, a.exit.exitEnd);
		// 300 is the first view's 30% anchor on the 1000 start bound.
		assertEquals(300, a.exit.exitCenterY);

		// right to left: placed before the anchor by its width and margin
		slide.layoutCenter(host, second, b, first, 0);
		assertEquals(160 - 160 - 60, b.bounds.offset);
		// With no anchor, the first view's offset starts from the host's start padding of 10.
		slide.layoutCenter(host, first, a, null, 0);
		assertEquals(10 - 100, a.bounds.offset);
	}
}
