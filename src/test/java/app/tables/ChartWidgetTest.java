/*
 * Checks that ChartWidget hosts its renderer's view as its first child, passes its id to the
 * renderer and sets its height from the screen size, and that the 2D renderer's view draws two
 * axis lines. A Canvas subclass records each drawLine call as text so coordinates can be compared
 * without pixels.
 */
package app.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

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

// KonyApplication's start stops on hidden strings, so the plain Application hosts the views.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChartWidgetTest {

	@BeforeClass
	public static void properties() {
		KonyApplication.setProperties(new Properties());
	}

	/** Keeps the lines drawn on it (the host draws no pixels on x86 and Arm alike). */
	static class LineCanvas extends Canvas {
		/**
		 * Each line as "x0,y0-x1,y1", coordinates cast to int.
		 */
		final List<String> lines = new ArrayList<>();
		/**
		 * Colour of the last line drawn; the assertions do not check it.
		 */
		int color;

		LineCanvas() {
			super(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
		}

		@Override
		public void drawLine(float x0, float y0, float x1, float y1, Paint paint) {
			lines.add((int) x0 + "," + (int) y0 + "-" + (int) x1 + "," + (int) y1);
			color = paint.getColor();
		}
	}

	@Test
	public void chartWidgetHostsTheEngineViewAndDrawsTheAxes() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ChartRenderer engine = ChartRendererFactory.createRenderer(2); // the 2D chart
		ChartWidget chart = new ChartWidget(activity, engine, "chart1");
		chart.setMatchParentWidth(true);
		// The chart is set up before it is added to a parent and shown.
		chart.initChart();
		FrameLayout root = new FrameLayout(activity);
		root.addView(chart);
		activity.setContentView(root);
		// Idling the main looper runs the posted layout work before the child is inspected.
		shadowOf(Looper.getMainLooper()).idle();

		View chartView = chart.getChildAt(0);
		assertSame(engine.getChartView(activity), chartView);
		assertEquals("chart1", engine.widgetId);
		int side = Math.max(activity.getResources().getDisplayMetrics().widthPixels,
				activity.getResources().getDisplayMetrics().heightPixels);
		// The height is the larger screen side less 100, so a 480 by 800 screen would give 700.
		assertEquals(side - 100, chart.getLayoutParams().height);

		// A 200 by 100 layout matches the canvas, so the value axis runs down x = 0 and the
		// category axis along y = 100.
		chartView.layout(0, 0, 200, 100);
		LineCanvas canvas = new LineCanvas();
		chartView.draw(canvas);
		// the value axis on the left, the category axis at the bottom
		assertEquals("[0,0-0,100, 0,100-200,100]", canvas.lines.toString());
	}
}
