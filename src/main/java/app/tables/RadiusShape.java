package app.tables;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.shapes.Shape;

import androidx.core.graphics.PathParser;

/**
 * The outline of a BadgeDrawable: a rectangle with eight corner radii (none: square corners),
 * or a path given as SVG path data drawn in a viewport of the given size. An optional border of
 * a color or a gradient is drawn inside the outline.
 */
public class RadiusShape extends Shape {

    private float[] radii;
    private Path pathData;
    private float[] pathBounds;
    private Path path = new Path();
    private int borderWidth;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private GradientFactory borderGradient;

    public RadiusShape() {
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setRadii(float[] radii) {
        this.radii = radii;
        path = getSizedPath((int) getWidth(), (int) getHeight());
    }

    /** pathString is SVG path data; bounds holds the viewport's width and height it is drawn in. */
    public void setPathData(String pathString, float[] bounds) {
        this.pathData = pathString != null ? PathParser.createPathFromPathData(pathString) : null;
        this.pathBounds = bounds;
        path = getSizedPath((int) getWidth(), (int) getHeight());
    }

    public void setBorderColor(int width, int color) {
        borderWidth = width;
        borderGradient = null;
        borderPaint.setShader(null);
        borderPaint.setColor(color);
        borderPaint.setStrokeWidth(width);
    }

    public void setBorderGradient(int width, GradientFactory gradient) {
        borderWidth = width;
        borderGradient = gradient;
        borderPaint.setStrokeWidth(width);
        if (getWidth() > 0 && getHeight() > 0) {
            borderPaint.setShader(gradient.createShader((int) getWidth(), (int) getHeight()));
        }
    }

    public Path getPath() {
        return path;
    }

    /** The outline for a size, without resizing the shape. */
    public Path getSizedPath(int width, int height) {
        Path sized = new Path();
        if (pathData != null) {
            sized.addPath(pathData);
            if (pathBounds != null && pathBounds.length > 1 && pathBounds[0] > 0 && pathBounds[1] > 0) {
                Matrix scale = new Matrix();
                scale.setScale(width / pathBounds[0], height / pathBounds[1]);
                sized.transform(scale);
            }
        } else if (radii != null) {
            sized.addRoundRect(new RectF(0, 0, width, height), radii, Path.Direction.CW);
        } else {
            sized.addRect(new RectF(0, 0, width, height), Path.Direction.CW);
        }
        return sized;
    }

    @Override
    protected void onResize(float width, float height) {
        path = getSizedPath((int) width, (int) height);
        if (borderGradient != null) {
            borderPaint.setShader(borderGradient.createShader((int) width, (int) height));
        }
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        canvas.drawPath(path, paint);
    }

    /** The border, half a stroke inside the outline so all of it shows. */
    public void drawBorder(Canvas canvas) {
        if (borderWidth <= 0) {
            return;
        }
        float inset = borderWidth / 2f;
        Path border = getSizedPath((int) (getWidth() - borderWidth), (int) (getHeight() - borderWidth));
        border.offset(inset, inset);
        canvas.drawPath(border, borderPaint);
    }
}
