/*
 * Draws a straight line with a single Paint and places it in its own LinearLayout, which callers
 * add to their layout through getContainerView. Two LayoutParams are configured before attach:
 * containerParams sizes the wrapper and childParams sizes this view inside it. setThickness
 * converts dp to pixels and sizes the line across or along its orientation, while the dashed style
 * forces a 1 dp width and switching back to solid restores the earlier thickness. A
 * GradientFactory shader is rebuilt from the view size at each size change, and once attached,
 * setGradient applies one immediately.
 */
package app.tables;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;

public class LineView extends View implements BrowserMetrics, TimeRange {
    public static final int STYLE_SOLID = 0;
    public static final int STYLE_DASHED = 1;
    /**
     * Gravity values are android.view.Gravity bit combinations, e.g. 19 is LEFT (3) |
     * CENTER_VERTICAL (16).
     */
    public static final int GRAVITY_CENTER = 17;
    public static final int GRAVITY_START_CENTER_VERTICAL = 19;
    public static final int GRAVITY_END_CENTER_VERTICAL = 21;
    public static final int GRAVITY_TOP_START = 51;
    public static final int GRAVITY_TOP_CENTER = 49;
    public static final int GRAVITY_TOP_END = 53;
    public static final int GRAVITY_BOTTOM_START = 83;
    public static final int GRAVITY_BOTTOM_CENTER = 81;
    public static final int GRAVITY_BOTTOM_END = 85;
    /**
     * Only 1 is tested in setThickness; any other value, including the default 2, is laid out as
     * horizontal.
     */
    public static final int ORIENTATION_VERTICAL = 1;
    public static final int ORIENTATION_HORIZONTAL = 2;
    private LinearLayout.LayoutParams containerParams = null;
    private LinearLayout.LayoutParams childParams = null;
    private Paint paint;
    private LinearLayout container = null;
    private Rect bounds;
    private int orientation = 2;
    private int thickness;
    private int defaultThickness;
    /**
     * Nonzero while the dashed style forces thickness 1, so setThickness leaves the remembered
     * defaultThickness alone.
     */
    private int hasDefaultThickness;
    private GradientFactory gradient;
    private Context context;
    /**
     * Set by attach; setGradient applies a shader immediately only once this is true.
     */
    public boolean added = false;

    public LineView(Context context) {
        super(context);
        this.context = context;
        this.container = new LinearLayout(context);
        this.containerParams = new LinearLayout.LayoutParams(-2, -2);
        this.childParams = new LinearLayout.LayoutParams(-2, -2);
        this.paint = new Paint();
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.paint.setDither(true);
        this.paint.setAntiAlias(true);
    }

    public void setPaintColor(int color) {
        this.paint.setColor(color);
        this.invalidate();
    }

    public void setWeight(float weight) {
        // Width 0 with a weight lets a parent LinearLayout share out the remaining space; a later
        // setThickness in horizontal orientation overwrites this width with the pixel thickness.
        this.containerParams.width = 0;
        this.containerParams.weight = weight;
    }

    public void setFullWidth(boolean fullWidth) {
        this.containerParams.width = fullWidth ? -1 : -2;
        this.childParams.width = fullWidth ? -1 : -2;
    }

    public void setFullHeight(boolean fullHeight) {
        this.childParams.height = fullHeight ? -1 : -2;
    }

    public void setDashStyle(int dashStyle) {
        if (dashStyle == 1) {
            // The flag is set before setThickness(1) so the earlier value stays in
            // defaultThickness; e.g. thickness 3, then dashed, then solid restores 3.
            this.hasDefaultThickness = 1;
            this.setThickness(1);
            // Dashes of 2 px on and 2 px off, starting 1 px into the pattern.
            this.paint.setPathEffect(new DashPathEffect(new float[]{2.0F, 2.0F, 2.0F, 2.0F}, 1.0F));
        } else if (dashStyle == 0) {
            this.paint.setPathEffect(null);
            this.setThickness(this.defaultThickness);
            this.hasDefaultThickness = 0;
        }

        this.invalidate();
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
        // Re-applies the current thickness so both LayoutParams match the new orientation.
        this.setThickness(this.thickness);
    }

    // Applies the stroke width and sizes the line across or along its orientation
    public void setThickness(int thickness) {
        this.thickness = thickness;
        int pixels = ImageLoader2.dpToPx(thickness);
        if (this.hasDefaultThickness == 0) {
            this.defaultThickness = thickness;
        }

        this.paint.setStrokeWidth(pixels);
        // Vertical (1) makes the child a full-width strip as tall as the thickness; otherwise it
        // is a full-height strip as wide as the thickness, and the container is sized to match.
        if (this.orientation == 1) {
            this.childParams.height = pixels;
            this.childParams.width = -1;
            this.containerParams.width = -1;
        } else {
            this.childParams.width = pixels;
            this.childParams.height = -1;
            this.containerParams.height = -1;
            this.containerParams.width = pixels;
        }
    }

    public void setHeight(int height) {
        this.containerParams.height = height;
        // In horizontal orientation setThickness then sets containerParams.height back to -1, so
        // the given height stays on the container only in vertical orientation.
        this.setThickness(height);
    }

    public void setGravity(int gravity) {
        this.containerParams.gravity = gravity;
        this.container.setGravity(gravity);
    }

    public void setPadding(int[] padding) {
        int left = padding[0];
        int top = padding[1];
        int right = padding[2];
        int bottom = padding[3];
        // Values are read as left, top, right, bottom and applied to both the container and its
        // params.
        ViewInsetsHelper.applyInsets(padding, this.container, this.containerParams);
    }

    public void applyLayoutParams() {
        // Needed for params changed after attach to reach the container.
        this.container.setLayoutParams(this.containerParams);
    }

    public void resetPaint() {
    }

    public View getContainerView() {
        return this.container;
    }

    public void setVisibilityState(int visibility) {
        this.setVisibility(visibility);
        // The line and its wrapper take the same visibility.
        this.container.setVisibility(visibility);
    }

    public void setContainerVisible(boolean visible) {
        this.container.setVisibility(visible ? 0 : 8);
    }

    public void setGradient(GradientFactory gradient) {
        this.gradient = gradient;
        if (this.added && gradient != null) {
            // Before layout, getWidth and getHeight can be 0; onSizeChanged rebuilds the shader at
            // the real size.
            this.paint.setShader(gradient.createShader(this.getWidth(), this.getHeight()));
            this.invalidate();
        }

    }

    public void attach() {
        if (!this.added) {
            this.container.setLayoutParams(this.containerParams);
            // childParams carries the size set by setThickness, setFullWidth and setFullHeight.
            this.container.addView(this, this.childParams);
            this.added = true;
        }

    }

    @Override
    public String getWidgetType() {
        return "KonyLine";
    }

    @Override
    public long getStartTime() {
        // Returns the configured long stored under this key.
        return AppConfig2.getConfigLong("LineWidth");
    }

    @Override
    public long getEndTime() {
        return AppConfig2.getConfigLong("LineHeight");
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (this.gradient != null) {
            // Rebuilt at each size change so the gradient spans the current bounds.
            this.paint.setShader(this.gradient.createShader(w, h));
        }

    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (this.bounds != null) {
            this.bounds.set(left, top, right, bottom);
        } else {
            this.bounds = new Rect(left, top, right, bottom);
        }

        // Replaces the dp-based stroke width with the laid-out height; e.g. top 10 and bottom 14
        // give a 4 px stroke.
        this.paint.setStrokeWidth((float)(bottom - top));
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Draws one horizontal segment across the full measured width at half the measured height,
        // whatever the orientation.
        canvas.drawLine(0.0F, (float)this.getMeasuredHeight() / 2.0F, (float)this.getMeasuredWidth(), (float)this.getMeasuredHeight() / 2.0F, this.paint);
    }
}
