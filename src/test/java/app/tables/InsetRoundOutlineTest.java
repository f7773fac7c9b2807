package app.tables;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the view.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InsetRoundOutlineTest {

	private static Outline outline(View view, InsetRoundOutline provider) {
		view.setOutlineProvider(provider);
		view.setClipToOutline(true);
		Outline outline = new Outline();
		view.getOutlineProvider().getOutline(view, outline);
		return outline;
	}

	@Test
	public void roundsTheViewToAPillOrACircleOfTheRadius() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		View view = new View(activity);
		view.layout(0, 0, 100, 60);

		Outline pill = outline(view, new InsetRoundOutline(null, 0));
		Rect r = new Rect();
		pill.getRect(r);
		assertEquals(new Rect(20, 0, 80, 60), r); // the short side's half is the radius
		assertEquals(30f, pill.getRadius(), 0f);

		Outline rounded = outline(view, new InsetRoundOutline(new Rect(0, 0, 0, 0), 10));
		rounded.getRect(r);
		assertEquals(new Rect(40, 20, 60, 40), r); // a circle of the given radius, centred
		assertEquals(10f, rounded.getRadius(), 0f);

		Outline inset = outline(view, new InsetRoundOutline(new Rect(10, 20, 0, 0), 0));
		inset.getRect(r);
		assertEquals(new Rect(35, 20, 75, 60), r); // centred in the inset area 10..100 x 20..60
	}
}
