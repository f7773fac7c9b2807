/*
 * Checks how BadgeView draws a count over an anchor view, how it measures one character, and how a
 * count maps to a BadgeLevel. A Canvas subclass logs each rounded rect and text call as a string,
 * so draw order, colours and the right edge can be compared as text without pixels. The
 * script-facing BadgeLibrary call is tried too, and is expected to end in a LinkageError because
 * no engine is present.
 */
package app.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.solvavo.android.KonyApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the view.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BadgeViewTest {

	/** Keeps what is drawn on it (the host draws no pixels on x86 and Arm alike). */
	static class BadgeCanvas extends Canvas {
		/**
		 * One entry per draw call in call order, so index 2 is the third call.
		 */
		final List<String> drawn = new ArrayList<>();

		BadgeCanvas() {
			// The bitmap only gives the canvas a target; its pixels are never read.
			super(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
		}

		@Override
		public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
			// Logs the colour as hex ARGB, the paint style and the right edge cast to int, the
			// three things the assertions compare.
			drawn.add("rect " + Integer.toHexString(paint.getColor()) + " " + paint.getStyle() + " right " + (int) rect.right);
		}

		@Override
		public void drawText(String text, float x, float y, Paint paint) {
			drawn.add("text " + text + " " + Integer.toHexString(paint.getColor()));
		}
	}

	@Test
	public void drawsItsCountInTheAnchorsTopRightCorner() {
		KonyApplication.setAppContext(RuntimeEnvironment.getApplication());
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		View anchor = new View(activity);
		// A 120 px wide anchor fixes the edge the badge is placed against.
		anchor.layout(0, 0, 120, 40);
		BadgeView badge = new BadgeView(anchor);
		badge.setText("12");
		BadgeCanvas canvas = new BadgeCanvas();
		// The log is filled here because measure draws onto the canvas as well as sizing the
		// badge.
		badge.measure(canvas);

		assertTrue(badge.hasText());
		// The badge's right edge is the anchor's 120 px less a 2 dp margin; at density 1 that is
		// 120 - 2 = 118.
		int right = 120 - ImageLoader2.dpToPx(2);
		// Order is a red fill (FILL_AND_STROKE), then a white outline, then the white text.
		assertEquals("[rect ffff0000 FILL_AND_STROKE right " + right + ", rect ffffffff STROKE right " + right
				+ ", text 12 ffffffff]", canvas.drawn.toString());

		badge.setTextColor(Color.YELLOW);
		canvas.drawn.clear();
		// drawBadge redraws without measuring, and only the text entry picks up the new yellow
		// colour.
		badge.drawBadge(canvas);
		assertEquals("text 12 ffffff00", canvas.drawn.get(2));
	}

	@Test
	public void aOneCharacterTextIsMeasuredToo() {
		KonyApplication.setAppContext(RuntimeEnvironment.getApplication());
		BadgeView badge = new BadgeView(new View(Robolectric.buildActivity(Activity.class).setup().get()));
		// the host measures no text, so this paint gives each character 10 px
		Paint paint = new Paint() {
			@Override
			public void getTextBounds(String text, int start, int end, Rect bounds) {
				// Each character counts 10 px, so a width of 10 for "3" shows a single character
				// is measured rather than skipped.
				bounds.set(0, 0, 10 * (end - start), 10);
			}
		};
		assertEquals(10, badge.getTextWidth("3", paint));
	}

	@Test
	public void theLevelFollowsTheCount() {
		// Zero falls in MEDIUM, not LOW; 5 is LOW, 0x80 (128) is MEDIUM and 0x800 (2048) is HIGH.
		assertSame(BadgeLevel.MEDIUM, BadgeLevel.forCount(0));
		assertSame(BadgeLevel.LOW, BadgeLevel.forCount(5));
		assertSame(BadgeLevel.MEDIUM, BadgeLevel.forCount(0x80));
		assertSame(BadgeLevel.HIGH, BadgeLevel.forCount(0x800));
	}

	@Test
	public void theScriptBadgeCallNeedsTheEngine() {
		KonyApplication.setProperties(new Properties());
		// The badge object is made by the engine (KonyJSVM.createJSObject, native) under a hidden
		// class name (BadgeLibrary.java:27); there is no engine here.
		try {
			new BadgeLibrary().execute(0, new Object[] { "3" });
			fail();
		} catch (LinkageError e) {
			// expected
		}
	}
}
