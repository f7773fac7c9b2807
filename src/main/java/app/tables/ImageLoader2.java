package app.tables;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import com.solvavo.android.KonyMain;

import java.io.InputStream;
import java.util.Hashtable;

/**
 * A skin: the look a script gives a widget (background, border, text colour, font, switch parts,
 * badge icon), and the image loading the widgets share (named images from the app's drawables,
 * assets or files, kept in a cache) with the dp to pixel conversion.
 */
public class ImageLoader2 {
	private static final Hashtable<String, Object> cache = new Hashtable<String, Object>();
	private static final Hashtable<String, Object> assetCache = new Hashtable<String, Object>();

	public int backgroundColor;
	/** Second background colour: set (non-zero) for a gradient background from backgroundColor to it. */
	public int gradientEndColor;
	public String backgroundImage;
	public String secondaryImage;
	public boolean defaultBackground = true;
	public int borderColor;
	public int borderWidth;
	public int radius;
	public int inset;
	public boolean paddingEnabled;

	public int textColor = 0xFF000000;
	/** Text size in dp; 0: the view's own size. */
	public float textSize;
	public String fontFamily;
	public int fontStyle = Typeface.NORMAL;
	public boolean underlined;
	public boolean textStyled;
	public String iconPath;

	public int textOnColor = 0xFF000000;
	public int textOffColor = 0xFF000000;
	public int thumbRes;
	public int trackOnRes;
	public int trackOffRes;

	private Typeface typeface;

	private static Context context() {
		return KonyMain.getAppContext();
	}

	/** Density-independent pixels to pixels of this screen. */
	public static int dpToPx(int dp) {
		Context c = context();
		float density = c != null ? c.getResources().getDisplayMetrics().density : 1.0F;
		return Math.round(dp * density);
	}

	/**
	 * The named image: one of the app's drawables (by name without extension), else an asset,
	 * else a file; null when none is found. Loaded images are kept in the cache.
	 */
	public static Drawable loadDrawable(String name) {
		if (name == null) {
			return null;
		}
		Object cached = getCached(name, false);
		if (cached instanceof Drawable) {
			return (Drawable) cached;
		}
		Context c = context();
		Drawable d = null;
		if (c != null) {
			Resources res = c.getResources();
			int dot = name.lastIndexOf('.');
			String resName = (dot > 0 ? name.substring(0, dot) : name).toLowerCase();
			int id = res.getIdentifier(resName, "drawable", c.getPackageName());
			if (id != 0) {
				d = res.getDrawable(id, c.getTheme());
			} else {
				try {
					InputStream in = c.getAssets().open(name);
					try {
						Bitmap bmp = BitmapFactory.decodeStream(in);
						if (bmp != null) {
							d = new BitmapDrawable(res, bmp);
						}
					} finally {
						in.close();
					}
				} catch (java.io.IOException e) {
					Bitmap bmp = BitmapFactory.decodeFile(name);
					if (bmp != null) {
						d = new BitmapDrawable(res, bmp);
					}
				}
			}
		}
		if (d != null) {
			putCached(name, d, false);
		}
		return d;
	}

	/** A drawable from a script image value: a drawable, a bitmap, encoded image bytes or an image name. */
	public static Drawable drawableFromObject(Object image) {
		if (image instanceof Drawable) {
			return (Drawable) image;
		}
		if (image instanceof Bitmap) {
			return new BitmapDrawable(context().getResources(), (Bitmap) image);
		}
		if (image instanceof byte[]) {
			byte[] bytes = (byte[]) image;
			Bitmap bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
			return bmp != null ? new BitmapDrawable(context().getResources(), bmp) : null;
		}
		if (image instanceof String) {
			return loadDrawable((String) image);
		}
		return null;
	}

	/** A cached image (asset: the cache of the app's asset bundle, else the named images). */
	public static Object getCached(String key, boolean asset) {
		return (asset ? assetCache : cache).get(key);
	}

	public static void putCached(String key, Object value, boolean asset) {
		if (key != null && value != null) {
			(asset ? assetCache : cache).put(key, value);
		}
	}

	/** Drops every cached image. */
	public static void clearCache() {
		cache.clear();
		assetCache.clear();
	}

	/** The default text look of an input: plain (or bold) system font, no underline. */
	public static void applyDefaultTextStyle(TextView view, boolean bold, boolean styled) {
		view.setTypeface(Typeface.DEFAULT, bold ? Typeface.BOLD : Typeface.NORMAL);
		if (styled) {
			view.setPaintFlags(view.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
		}
	}

	public Drawable getBackgroundDrawable() {
		return getBackgroundDrawable(false);
	}

	/**
	 * The skin's background: its image, else a shape of its colours, border and radius; null when
	 * the skin sets none. fresh: a new drawable the caller may change (not the cached image).
	 */
	public Drawable getBackgroundDrawable(boolean fresh) {
		if (backgroundImage != null) {
			Drawable d = loadDrawable(backgroundImage);
			if (d != null && fresh && d.getConstantState() != null) {
				d = d.getConstantState().newDrawable().mutate();
			}
			return d;
		}
		if (backgroundColor == 0 && gradientEndColor == 0 && borderWidth == 0) {
			return null;
		}
		if (radius == 0 && borderWidth == 0 && gradientEndColor == 0) {
			return new ColorDrawable(backgroundColor);
		}
		GradientDrawable shape = gradientEndColor != 0
				? new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] { backgroundColor, gradientEndColor })
				: new GradientDrawable();
		if (gradientEndColor == 0) {
			shape.setColor(backgroundColor);
		}
		shape.setCornerRadius(radius);
		if (borderWidth > 0) {
			shape.setStroke(borderWidth, borderColor);
		}
		return shape;
	}

	/** The image shown under the background (null: none). */
	public Drawable getSecondaryDrawable() {
		return secondaryImage != null ? loadDrawable(secondaryImage) : null;
	}

	/** Whether a view with no background of this skin keeps its own default background. */
	public boolean usesDefaultBackground() {
		return defaultBackground;
	}

	/** Gives the view the skin's text colour, size, font and underline. */
	public void applyTo(TextView view) {
		view.setTextColor(textColor);
		applyTextStyle(view, textStyled);
		if (textSize > 0) {
			view.setTextSize(textSize);
		}
	}

	/** Gives the view the skin's font and underline; styled false: the plain font. */
	public void applyTextStyle(TextView view, boolean styled) {
		if (styled) {
			view.setTypeface(getTypeface(), fontStyle);
			int flags = view.getPaintFlags();
			view.setPaintFlags(underlined ? flags | Paint.UNDERLINE_TEXT_FLAG : flags & ~Paint.UNDERLINE_TEXT_FLAG);
		} else {
			applyDefaultTextStyle(view, false, true);
		}
	}

	public boolean hasTextStyle() {
		return textStyled;
	}

	/** The text with the skin's underline; null when the skin has no text style. */
	public CharSequence formatText(String text) {
		if (!textStyled || text == null) {
			return null;
		}
		SpannableString s = new SpannableString(text);
		if (underlined) {
			s.setSpan(new UnderlineSpan(), 0, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		}
		return s;
	}

	/** Resolves the skin's font (once). */
	public void prepareTextStyle() {
		if (typeface == null) {
			typeface = fontFamily != null ? Typeface.create(fontFamily, fontStyle) : Typeface.defaultFromStyle(fontStyle);
		}
	}

	public Typeface getTypeface() {
		prepareTextStyle();
		return typeface;
	}

	public int getTypefaceStyle() {
		return fontStyle;
	}

	public boolean isUnderlined() {
		return underlined;
	}

	public int getTextColor() {
		return textColor;
	}

	public float getTextSize() {
		return textSize;
	}

	public int getTextOnColor() {
		return textOnColor;
	}

	public int getTextOffColor() {
		return textOffColor;
	}

	public int getBackgroundColor() {
		return backgroundColor;
	}

	public int getBorderColor() {
		return borderColor;
	}

	public int getBorderWidth() {
		return borderWidth;
	}

	public int getRadius() {
		return radius;
	}

	public int getInset() {
		return inset;
	}

	public boolean isPaddingEnabled() {
		return paddingEnabled;
	}

	public String getIconPath() {
		return iconPath;
	}

	public int getThumbRes() {
		return thumbRes;
	}

	public int getTrackOnRes() {
		return trackOnRes;
	}

	public int getTrackOffRes() {
		return trackOffRes;
	}
}
