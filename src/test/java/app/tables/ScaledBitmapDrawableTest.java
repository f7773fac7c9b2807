/*
 * Checks that ScaledBitmapDrawable reports intrinsic sizes scaled from density 160 to the screen's
 * density, which is hdpi through the Config qualifier. It also checks that a drawable made from
 * its snapshot state shares the same Bitmap. Sizes are compared with scaleDimension's own result
 * and with worked cases.
 */
package app.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the drawable.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, qualifiers = "hdpi")
public class ScaledBitmapDrawableTest {

	@Test
	public void sizesTheImageForTheDeviceDensityAndSharesItsBitmap() {
		Bitmap image = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
		ScaledBitmapDrawable drawable = new ScaledBitmapDrawable(image);
		DisplayMetrics metrics = new DisplayMetrics();
		metrics.setToDefaults();
		// The screen density in dpi, rounded from the scale factor: on hdpi, 160 × 1.5 + 0.5 gives
		// 240.
		int density = (int) (DisplayMetrics.DENSITY_DEFAULT * metrics.density + 0.5f);
		assertEquals(ScaledBitmapDrawable.scaleDimension(40, DisplayMetrics.DENSITY_DEFAULT, density), drawable.getIntrinsicWidth());
		assertEquals(ScaledBitmapDrawable.scaleDimension(20, DisplayMetrics.DENSITY_DEFAULT, density), drawable.getIntrinsicHeight());
		// an mdpi size on an hdpi screen, rounded
		assertEquals(60, ScaledBitmapDrawable.scaleDimension(40, 160, 240));
		assertEquals(8, ScaledBitmapDrawable.scaleDimension(5, 160, 240)); // 7.5 rounds up

		// The drawable made from the snapshot state holds the very same Bitmap object, not a copy,
		// and reports the same size.
		ScaledBitmapDrawable copy = (ScaledBitmapDrawable) drawable.snapshotState().newDrawable();
		assertSame(image, copy.getBitmap());
		assertEquals(drawable.getIntrinsicWidth(), copy.getIntrinsicWidth());
	}
}
