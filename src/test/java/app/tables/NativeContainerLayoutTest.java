/*
 * Lays out a NativeContainerLayout in a 200 by 200 frame and checks that it places its children by
 * RelativeLayout rules. It also checks that getStartTime and getEndTime stay 0 when nothing
 * configures them.
 */
package app.tables;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.solvavo.android.KonyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the view.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NativeContainerLayoutTest {

	@Test
	public void placesItsChildrenByTheirRulesAndHasNoConfiguredSize() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		KonyApplication.setAppContext(activity.getApplication());
		NativeContainerLayout container = new NativeContainerLayout(activity);
		View top = new View(activity), below = new View(activity);
		// The id is set before belowParams names it in its BELOW rule.
		top.setId(View.generateViewId());
		RelativeLayout.LayoutParams belowParams = new RelativeLayout.LayoutParams(40, 30);
		belowParams.addRule(RelativeLayout.BELOW, top.getId());
		belowParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		container.addView(top, new RelativeLayout.LayoutParams(60, 50));
		container.addView(below, belowParams);
		FrameLayout root = new FrameLayout(activity);
		root.addView(container, new FrameLayout.LayoutParams(200, 200));
		activity.setContentView(root);
		shadowOf(Looper.getMainLooper()).idle();

		// below has the rule BELOW top, and top is 50 high at the top edge, so below starts at y
		// 50.
		assertEquals(50, below.getTop());
		// ALIGN_PARENT_RIGHT puts its right edge at the container's 200, and its width of 40 gives
		// left 200 - 40 = 160.
		assertEquals(160, below.getLeft());
		// the configured width and height come from a settings file whose name is hidden
		// (AppConfig2:16), so neither is set
		assertEquals(0, container.getStartTime());
		assertEquals(0, container.getEndTime());
	}
}
