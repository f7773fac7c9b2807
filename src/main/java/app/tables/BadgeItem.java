/*
 * Abstract base for drawable items: it holds a label, a color and one Paint set for anti-aliased,
 * dithered fill-and-stroke drawing, and subclasses supply measure and draw.
 */
package app.tables;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public abstract class BadgeItem 
{
	private int color = DEFAULT_COLOR;
	private String label;
	public Paint paint = new Paint();
	public static final int DEFAULT_COLOR = Color.BLACK;
	public static final int TYPE_NONE = 0;
	public static String[] UNIT_NAMES = new String[] { "dp", "px", "%" };
	public static String[] UNIT_NAMES_BASIC = new String[] { "dp", "px" };
	public int sizeUnit;
	{
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setDither(true);
		paint.setAntiAlias(true);
	}
	public void setLabel(String str) { this.label = str; }
	public String getLabel() { return label; }
	/**
	 * Only this setter copies the color into paint; the initial field value is never applied to
	 * it.
	 */
	public void setColor(int color) { this.color = color; paint.setColor(this.color); }
	public int getSizeUnit() { return sizeUnit; }
	public abstract void draw(Canvas c);
	public abstract void measure(int w, int h);
}
