/*
 * Reports a bitmap's intrinsic size scaled from the default density to the device density. The
 * target density is computed once when the class loads. Each instance records its bitmap's pixel
 * size at construction and rescales it on every size query. A nested constant state carries the
 * bitmap so that new drawables can share it.
 */
package app.tables;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import com.solvavo.android.KonyMain;

public class ScaledBitmapDrawable extends BitmapDrawable {
	/**
	 * Computed once at class load and shared by all instances.
	 */
	private static int targetDensity = computeDefaultDensity();
	
	/**
	 * Constant state holding the bitmap shared between drawables.
	 */
	public static final class ScaledConstantState extends ConstantState {
	    public ScaledConstantState(Bitmap bitmap) {
	        this.bitmap = bitmap;
	    }

	    public ScaledConstantState(ScaledConstantState state) {
	        this(state.bitmap);
	        changingConfigs = state.changingConfigs;
	    }

	    @Override
		public Drawable newDrawable() {
	        return new ScaledBitmapDrawable(bitmap);
	    }

	    @Override
		public int getChangingConfigurations() {
	        return changingConfigs;
	    }

	    public Bitmap bitmap;
	    public int changingConfigs;
	}
	/**
	 * Rounds to the nearest value: with density 1.5, 160 * 1.5 + 0.5 = 240.5, which truncates to
	 * 240.
	 */
	public static int computeDefaultDensity() {
		final DisplayMetrics metrics  = new DisplayMetrics();
		//Explicitly call setToDefaults() so as to acquire the values of DENSITY_DEFAULT, DENSITY_DEVICE.
		metrics.setToDefaults();
		return (int) (DisplayMetrics.DENSITY_DEFAULT * metrics.density + 0.5f);
	}

	private ScaledConstantState constantState;
	private int originalWidth = -1, originalHeight = -1;
	/**
	 * Uses round-half-up integer math: 100 px scaled from 160 to 240 gives (24000 + 80) / 160 =
	 * 150.
	 */
	public static int scaleDimension(final int val, final int densityOrig,
			int targetDensity) {
		if (densityOrig == targetDensity) {
			return val;
		}
		return (val * targetDensity + (densityOrig >> 1)) / densityOrig;
	}
	/**
	 * The bitmap must be non-null, since its size is read here.
	 */
	public ScaledBitmapDrawable(Bitmap bitmap) {
		super(bitmap);
		constantState = new ScaledConstantState(bitmap);
		originalWidth = bitmap.getWidth();
		originalHeight  = bitmap.getHeight();
	}
	/**
	 * Refreshes the stored changing configurations from the superclass before returning the shared
	 * state.
	 */
	public final ConstantState snapshotState() {
		constantState.changingConfigs = super.getChangingConfigurations();
		return constantState;
	}
	@Override
	public int getIntrinsicHeight() {
		if (getBitmap() == null) {
			return -1;
		} else if (KonyMain.apiLevel < 4) {
			return super.getIntrinsicHeight();
		} else {
			// Treats the bitmap as authored at the default density, whatever density the bitmap
			// itself carries.
			return scaleDimension(originalHeight, DisplayMetrics.DENSITY_DEFAULT, targetDensity);
		}
	}
	@Override
	public int getIntrinsicWidth() {
		if (getBitmap() == null) {
			return -1;
		} else if (KonyMain.apiLevel < 4) {
			return super.getIntrinsicWidth();
		} else {
			return scaleDimension(originalWidth, DisplayMetrics.DENSITY_DEFAULT, targetDensity);
		}
	}
}
