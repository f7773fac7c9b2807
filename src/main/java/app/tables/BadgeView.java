package app.tables;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.solvavo.android.KonyMain;

public class BadgeView {

	public int width, height;

	public static final String TAG = "KonyBadgeView";
	private Paint textPaint;
	private Paint backgroundPaint;
	private Paint borderPaint;

	private int gap, cornerRadius, edgeMargin;
	
	private int paddingLeft;
	private int paddingTop;
	private int paddingBottom;
	private int paddingRight;

	private String text;
	private Drawable icon;
	private View anchor;
	private int ascent;
	private int descent;

	private ImageLoader2 style = null;
	private boolean hasText = false;

	private static final Context appContext = KonyMain.getAppContext();
	private static final int DEFAULT_TEXT_COLOR = Color.WHITE;
	private static final int DEFAULT_BG_COLOR = Color.RED;

	public BadgeView(View anchor) {
		gap = ImageLoader2.dpToPx(5);
		edgeMargin = ImageLoader2.dpToPx(2);
		cornerRadius = ImageLoader2.dpToPx(6);

		this.anchor = anchor;
		initPaints();
	}

	private final void initPaints() {
		textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setTypeface(Typeface.DEFAULT_BOLD);
		textPaint.setTextSize(12 * appContext.getResources().getDisplayMetrics().density);
		textPaint.setColor(DEFAULT_TEXT_COLOR);

		backgroundPaint = new Paint();
		backgroundPaint.setAntiAlias(true);
		backgroundPaint.setStyle(Style.FILL_AND_STROKE);
		backgroundPaint.setColor(DEFAULT_BG_COLOR);
		
		borderPaint = new Paint();
		borderPaint.setAntiAlias(true);
		borderPaint.setStyle(Style.STROKE);
		borderPaint.setColor(DEFAULT_TEXT_COLOR);
		borderPaint.setStrokeWidth(2);
	}

	public void measure(Canvas canvas) {
		ascent = (int) textPaint.ascent();
		descent = (int) textPaint.descent();
		height = -ascent + descent + paddingTop + paddingBottom;

		int textWidth = (int) textPaint.measureText(text);
		width = textWidth + paddingLeft + paddingRight;		
		hasText = text.length() > 0;
		textPaint.setTextAlign(Paint.Align.CENTER);
		drawBadge(canvas);

	}

	public void setStyle(ImageLoader2 style) {
		this.style = style;
		if (this.style != null) {

			String iconPath = this.style.getIconPath();
			if (iconPath != null) {
				this.icon = ImageLoader2.loadDrawable(iconPath);
			}

			textPaint.setTextSize(this.style.getTextSize() * appContext.getResources().getDisplayMetrics().density);
			textPaint.setColor(this.style.getTextColor());			
			backgroundPaint.setColor(this.style.getBackgroundColor());
			borderPaint.setColor(this.style.getBorderColor());
			borderPaint.setStrokeWidth(this.style.getBorderWidth());
		}
	}

	/**
	 * Draw the badge using the given canvas
	 * 
	 * @param canvas - the canvas to draw into
	 */
	public void drawBadge(Canvas canvas) {
		int left;
		final int top;
		int right;
		int bottom;		
		
		int textWidth = getTextWidth(text, textPaint);
		int textHeight = getTextHeight(text, textPaint);			
		int textOffsetX, textOffsetY;	

		int anchorWidth = anchor.getRight();
		int anchorHeight = anchor.getTop();

		right = anchorWidth - edgeMargin;
		left = right - (textWidth + gap);
		top = anchorHeight + edgeMargin;
		bottom = top + textHeight + gap;
		textOffsetX = (right + left) / 2;
		textOffsetY = (int) ((top + bottom)/2 - ((textPaint.descent() + textPaint.ascent()) / 2));

		if (left < 0) { // badge would overflow the left edge: pin it there and left-align the text
			left = edgeMargin;
			textOffsetX = gap;
			textOffsetX += edgeMargin;
			textPaint.setTextAlign(Paint.Align.LEFT);
		}

		if (icon != null) {
			icon.setBounds(new Rect(left, top, right, bottom));
			icon.draw(canvas);
		} else {			
			RectF rect = new RectF();
			rect.set(left, top, right, bottom);
			canvas.drawRoundRect(rect, cornerRadius, cornerRadius, backgroundPaint);
			canvas.drawRoundRect(rect, cornerRadius, cornerRadius, borderPaint);
		}
		canvas.drawText(text, textOffsetX, textOffsetY, textPaint);		
	}	

	/**
	 * Set the color of the text for this badge
	 * 
	 * @param textColor the text color
	 */
	public void setTextColor(int textColor) {
		textPaint.setColor(textColor);
		if (anchor != null) {
			anchor.invalidate();
		}
	}

	/**
	 * Get the height of some text
	 * 
	 * @param text the text we want to know the height of
	 * @param paint the paint to use to calculate the height
	 * @return the height of the text
	 */
	public int getTextHeight(String text, Paint paint) {
		Rect bounds = new Rect();
		paint.getTextBounds(text, 0, text.length(), bounds);
		return bounds.height();
	}
	
	public void setPadding(int[] padding) { // left, top, right, bottom
		paddingLeft = padding[0];
		paddingTop = padding[1];
		paddingRight = padding[2];
		paddingBottom = padding[3];
	}
	
	public void setTextSize(int size) {
		textPaint.setTextSize(size);
		if (anchor != null) {
			anchor.requestLayout();
			anchor.invalidate();
		}
	}

	/**
	 * Get the width of some text
	 * 
	 * @param text the text we want to know the width of
	 * @param paint the paint to use to calculate the width
	 * @return the width of the text
	 */
	public int getTextWidth(String text, Paint paint) {

		if (text.length() < 1)
			text = "";

		Rect bounds = new Rect();
		paint.getTextBounds(text, 0, text.length(), bounds);
		return bounds.width();
	}

	public boolean hasText() {
		return hasText;
	}

	public void setText(String text) {		
		this.text = text;
	}
	
	public String getText() {
		return this.text;
	}
}
