package app.tables;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * An item of a cover flow or a slot picker: an image (with another one while selected or pressed)
 * and a text drawn over it at its gravity. getView() is the item as the list holds it.
 */
public class AppBootstrap extends ImageView {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text;
    private int gravity = Gravity.CENTER;
    private int textStyle = Typeface.NORMAL;
    private String fontFamily;
    private Drawable image;
    private Drawable selectedImage;
    private LinearLayout wrapper;

    // The start and stop of an optional module that the activity runs beside the widgets (its calls
    // are guarded against the module's absence); that module is not part of this program, so these
    // have nothing to start or stop.
    public static void initializeCore() {
    }

    public static void initializeExtras() {
    }

    public static void releaseAll() {
    }

    public static void release() {
    }

    public AppBootstrap(Context context) {
        super(context);
        applyDefaults();
    }

    /** The default text look: 14dp black text. */
    public void applyDefaults() {
        textPaint.setColor(0xFF000000);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().density);
        textPaint.setTypeface(Typeface.DEFAULT);
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public String getText() {
        return text;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
    }

    /** The text style by name: one with "bold" and/or "italic" in it, else plain. */
    public void setTextStyle(String style) {
        String s = style.toLowerCase();
        boolean bold = s.contains("bold");
        boolean italic = s.contains("italic");
        textStyle = bold && italic ? Typeface.BOLD_ITALIC : bold ? Typeface.BOLD : italic ? Typeface.ITALIC : Typeface.NORMAL;
        applyTypeface();
    }

    public void setFontFamily(String fontFamily) {
        this.fontFamily = fontFamily;
        applyTypeface();
    }

    private void applyTypeface() {
        textPaint.setTypeface(fontFamily != null ? Typeface.create(fontFamily, textStyle) : Typeface.defaultFromStyle(textStyle));
        invalidate();
    }

    /** The named image (see ImageLoader2.loadDrawable). */
    public void setImageSource(String name) {
        image = ImageLoader2.loadDrawable(name);
        updateImage();
    }

    /** The named image shown while the item is selected or pressed. */
    public void setSelectedImageSource(String name) {
        selectedImage = ImageLoader2.loadDrawable(name);
        updateImage();
    }

    private void updateImage() {
        if (selectedImage == null) {
            setImageDrawable(image);
            return;
        }
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[] { android.R.attr.state_selected }, selectedImage);
        states.addState(new int[] { android.R.attr.state_pressed }, selectedImage);
        if (image != null) {
            states.addState(new int[0], image);
        }
        setImageDrawable(states);
    }

    /** Puts the item in the holder the list shows (once). */
    public void finish() {
        if (wrapper == null) {
            wrapper = new LinearLayout(getContext());
            wrapper.addView(this, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    public void setInteractive(boolean clickable, boolean focusable) {
        setClickable(clickable);
        setFocusable(focusable);
    }

    /** The item as the list holds it: its holder once finish() ran, else the item itself. */
    public View getView() {
        return wrapper != null ? wrapper : this;
    }

    /** Drops the item's text and images. */
    public void clear() {
        text = null;
        image = null;
        selectedImage = null;
        setImageDrawable(null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (text != null && getDrawable() == null) {
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            int w = (int) Math.ceil(textPaint.measureText(text)) + getPaddingLeft() + getPaddingRight();
            int h = (int) Math.ceil(fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom();
            setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (text == null) {
            return;
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        int w = (int) Math.ceil(textPaint.measureText(text));
        int h = (int) Math.ceil(fm.descent - fm.ascent);
        Rect box = new Rect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        Rect out = new Rect();
        Gravity.apply(gravity, w, h, box, out);
        canvas.drawText(text, out.left, out.top - fm.ascent, textPaint);
    }
}
