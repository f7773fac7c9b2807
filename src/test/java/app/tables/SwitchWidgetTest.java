/*
 * Tests SwitchWidget in an activity. The first test places its container, taps it twice and checks
 * that each tap flips the checked state and passes the new state to the listener. The second test
 * applies two styles and checks that the second one's track colour wins. It sets the static
 * KonyMain.apiLevel for that and restores it afterwards.
 */
package app.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ShapeDrawable;
import android.os.Looper;
import android.widget.FrameLayout;

import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the view.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SwitchWidgetTest {

	@Test
	public void togglesOnEachTapAndReportsItsStateToItsListener() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The application context is set before the widget is built.
		KonyApplication.setAppContext(activity.getApplication());
		SwitchWidget toggle = new SwitchWidget(activity);
		List<Object> states = new ArrayList<>();
		// The listener records each reported value and ignores the key.
		toggle.setStateListener(new PropertyStore() {
			public void setProperty(String key, Object val) { states.add(val); }
			public Object getProperty(String key) { return null; }
		});
		// attachToContainer must run before getContainer is added to the layout; the container's
		// tag then points back to the widget.
		toggle.attachToContainer();
		FrameLayout root = new FrameLayout(activity);
		root.addView(toggle.getContainer());
		activity.setContentView(root);
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(toggle, toggle.getContainer().getTag());

		// Each tap flips the state and reports it, giving true then false.
		toggle.performClick();
		assertTrue(toggle.isChecked());
		toggle.performClick();
		assertFalse(toggle.isChecked());
		assertEquals("[true, false]", states.toString());
	}

	@Test
	public void aSecondStyleBringsItsOwnTrack() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		KonyApplication.setAppContext(activity.getApplication());
		// apiLevel is static and shared across tests, so its value is saved here and put back in
		// finally even if an assertion fails.
		int level = KonyMain.apiLevel;
		KonyMain.apiLevel = 21; // set so by the program's start
		try {
			SwitchWidget toggle = new SwitchWidget(activity);
			ImageLoader2 red = new ImageLoader2(), blue = new ImageLoader2();
			// The track values are ARGB colours: opaque red here and opaque blue below.
			red.trackOffRes = 0xFFFF0000;
			blue.trackOffRes = 0xFF0000FF;
			toggle.setStyle(red);
			toggle.setStyle(blue);
			// The drawable's current state is a ShapeDrawable; its paint colour shows which style
			// was applied last.
			ShapeDrawable track = (ShapeDrawable) toggle.getTrackDrawable().getCurrent();
			assertEquals(0xFF0000FF, track.getPaint().getColor());
		} finally {
			KonyMain.apiLevel = level;
		}
	}
}
