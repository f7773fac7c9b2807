package app.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.FrameLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the view.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RotateAnimation3DTest {

	@Test
	public void turnsTheViewAboutItsCentre() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		FrameLayout root = new FrameLayout(activity);
		View view = new View(activity);
		root.addView(view, new FrameLayout.LayoutParams(100, 60));
		activity.setContentView(root);
		shadowOf(Looper.getMainLooper()).idle();

		RotateAnimation3D rotate = new RotateAnimation3D(view, 0, 90, -1, -1, RotateAnimation3D.AXIS_Z);
		rotate.setDuration(400);
		rotate.setFrameInterpolator(new android.view.animation.LinearInterpolator());
		rotate.setInterpolator(rotate.getFrameInterpolator());
		view.startAnimation(rotate);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		assertTrue(rotate.hasStarted());

		// The pivot is the measured view's centre. Robolectric does not emulate
		// android.graphics.Camera (its rotation is a no-op on the host), so only the pivot
		// translations are seen: they cancel about the centre.
		assertEquals(50, rotate.centerX);
		assertEquals(30, rotate.centerY);
		Transformation t = new Transformation();
		rotate.getTransformation(rotate.getStartTime() + 200, t);
		float[] centre = { 50, 30 };
		t.getMatrix().mapPoints(centre);
		assertEquals(50f, centre[0], 0.01f);
		assertEquals(30f, centre[1], 0.01f);
		// played backwards (AnimationController's reverse runs) the easing is mirrored
		assertTrue(rotate.getReverseInterpolator() instanceof CustomLinearInterpolator);
		rotate.setFrameInterpolator(new android.view.animation.AccelerateInterpolator());
		assertTrue(rotate.getReverseInterpolator() instanceof android.view.animation.DecelerateInterpolator);

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		assertTrue(rotate.hasEnded());
	}
}
