/*
 * Runs widget animations on a real view attached to an activity that has been set up.
 * Robolectric's main-looper clock is advanced until the animation ends. shownWidget places a 50 by
 * 50 view inside a FrameLayout and idles once, so the view is attached and laid out before an
 * animation starts. The first test checks a move along x with a delay and its end state. The
 * second test checks that the script-facing animation removes itself from the view when it ends.
 */
package app.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the views.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WidgetAnimationTest {

	private FormWidget shownWidget(Activity activity) {
		FormWidget widget = new FormWidget(null, null);
		widget.view = new View(activity);
		FrameLayout root = new FrameLayout(activity);
		// The fixed 50 by 50 size gives the view real bounds once layout runs.
		root.addView(widget.view, new FrameLayout.LayoutParams(50, 50));
		activity.setContentView(root);
		// Runs the pending attach and layout work, so the view is live before startAnimation is
		// called.
		shadowOf(Looper.getMainLooper()).idle();
		return widget;
	}

	@Test
	public void movesTheWidgetAlongTheOneAxisThatChanges() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		FormWidget widget = shownWidget(activity);
		// Only x changes, from 10 to 90, so the y translation must stay at 0.
		WidgetAnimation move = new WidgetAnimation(widget, 0, 10, 0, 90); // x from 10 to 90
		move.setDuration(100);
		move.setDelay(20);
		move.setFrameInterpolator(new LinearInterpolator());
		move.setInterpolator(move.getFrameInterpolator());
		assertEquals(20, move.getDelay());
		widget.view.startAnimation(move.createAnimation());
		// 300 ms covers the 20 ms delay plus the 100 ms duration with room to spare, so the
		// animation has surely ended.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

		assertTrue(move.hasEnded());
		// The end position lands in translationX at the target value 90, and not only in the
		// animation's transform.
		assertEquals(90f, widget.view.getTranslationX(), 0f);
		assertEquals(0f, widget.view.getTranslationY(), 0f);
		// the reverse of an easing runs the other way
		move.setFrameInterpolator(new AccelerateInterpolator());
		assertTrue(move.getReverseInterpolator() instanceof DecelerateInterpolator);
	}

	@Test
	public void theScriptAnimationTellsTheWidgetAtItsEnd() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		FormWidget widget = shownWidget(activity);
		// The 3 is passed as it stands; the test only depends on the animation ending and
		// detaching.
		LuaWidgetAnimation anim = new LuaWidgetAnimation(widget, 3);
		anim.setDuration(100);
		anim.setFillAfter(true);
		widget.view.startAnimation(anim.createAnimation());
		// 250 ms is well past the 100 ms duration, so the end callback has run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
		// at its end the widget drops the animation from its view (a fill-after one stays otherwise)
		assertTrue(anim.hasEnded());
		assertNull(widget.view.getAnimation());
	}
}
