/*
 * Checks that LayoutWeightFiller tops up a LayoutContainer's children to a total weight of 1 by
 * adding one spacer view. Later calls resize that spacer, and it is removed once the children's
 * own weights reach 1.
 */
package app.tables;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the views.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LayoutWeightFillerTest {

	@Test
	public void aSpacerTakesTheWeightTheChildrenLeaveAndGoesWhenTheyFillIt() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		LayoutContainer box = new LayoutContainer(activity);
		View first = new View(activity);
		box.addView(first, new LinearLayout.LayoutParams(0, -1, 0.25f));
		box.addView(new View(activity), new LinearLayout.LayoutParams(0, -1, 0.25f));
		LayoutWeightFiller filler = new LayoutWeightFiller(box);

		filler.fillWeight();
		assertEquals(3, box.getChildCount());
		// Two children at 0.25 each leave 1 - 0.5 = 0.5, which the spacer appended as the third
		// child takes.
		assertEquals(0.5f, ((LinearLayout.LayoutParams) box.getChildAt(2).getLayoutParams()).weight, 1e-6);

		// filled again after a change: still one spacer, now with what is left
		((LinearLayout.LayoutParams) first.getLayoutParams()).weight = 0.5f;
		filler.fillWeight();
		assertEquals(3, box.getChildCount());
		// 0.5 + 0.25 = 0.75 leaves 0.25, and the same spacer is reused instead of a second one
		// being added.
		assertEquals(0.25f, ((LinearLayout.LayoutParams) box.getChildAt(2).getLayoutParams()).weight, 1e-6);

		((LinearLayout.LayoutParams) first.getLayoutParams()).weight = 0.75f;
		filler.fillWeight();
		// 0.75 + 0.25 = 1 leaves nothing over, so the spacer is removed and only the two children
		// remain.
		assertEquals(2, box.getChildCount());
	}
}
