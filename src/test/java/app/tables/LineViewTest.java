/*
 * Lays out a LineView in a real activity and checks how it draws and how its layout height follows
 * its settings. The first test records draw calls on a recording canvas. The second switches the
 * dash style back and forth and expects the solid style to return to the thickness set last.
 */
package app.tables;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.widget.FrameLayout;

import com.solvavo.android.KonyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the view.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LineViewTest {

	@Test
	public void drawsItsLineAcrossTheMiddleInItsColour() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		LineView line = new LineView(activity);
		line.setOrientation(LineView.ORIENTATION_VERTICAL); // a horizontal rule, thickness high
		line.setThickness(4);
		line.setPaintColor(Color.RED);
		line.attach();
		FrameLayout root = new FrameLayout(activity);
		root.addView(line.getContainerView(), new FrameLayout.LayoutParams(120, 40));
		activity.setContentView(root);
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(120, line.getWidth());
		int h = line.getHeight();
		// The thickness is given in dp and converted with ImageLoader2.dpToPx, so the view's
		// height is compared with the converted value, not with 4.
		assertEquals(ImageLoader2.dpToPx(4), h);
		ChartWidgetTest.LineCanvas canvas = new ChartWidgetTest.LineCanvas();
		line.draw(canvas);
		// a line through the middle, as thick as the view
		assertEquals("[0," + h / 2 + "-120," + h / 2 + "]", canvas.lines.toString());
		assertEquals(Color.RED, canvas.color);
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void solidAgainAfterDashingRestoresTheLastThickness() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		KonyApplication.setAppContext(activity.getApplication());
		LineView line = new LineView(activity);
		line.setOrientation(LineView.ORIENTATION_VERTICAL);
		line.attach();
		line.setThickness(4);
		line.setDashStyle(LineView.STYLE_DASHED);
		line.setDashStyle(LineView.STYLE_SOLID);
		assertEquals(ImageLoader2.dpToPx(4), line.getLayoutParams().height);
		line.setThickness(6);
		line.setDashStyle(LineView.STYLE_DASHED);
		line.setDashStyle(LineView.STYLE_SOLID);
		assertEquals(ImageLoader2.dpToPx(6), line.getLayoutParams().height);
	}
}
