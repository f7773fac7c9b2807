/*
 * Checks that a simulated tap at a point inside a button's bounds produces exactly one click.
 */
package app.tables;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the activity.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TouchSimulatorTest {

	@Test
	public void tapClicksTheWidget() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		LinearLayout form = new LinearLayout(activity);
		Button button = new Button(activity);
		final int[] clicks = new int[1];
		button.setOnClickListener(v -> clicks[0]++);
		// The button is 200 by 100 and is laid out by hand at the layout's top-left corner, so the
		// tap point (100, 50) lies at its center.
		form.addView(button, 200, 100);
		activity.setContentView(form);
		form.measure(400, 400);
		form.layout(0, 0, 400, 400);
		TouchSimulator.simulateTap(button, 100, 50);
		// A touch-up posts its click to the main looper instead of running it inline, so the count
		// stays 0 until the looper is idled.
		org.robolectric.shadows.ShadowLooper.idleMainLooper();
		assertEquals(1, clicks[0]);
	}
}
