package app.tables;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.shapes.Shape;

import androidx.core.graphics.PathParser;

/**
 * The outline of a badge: a rectangle with rounded corners (radii: 8 values, x and y of each corner
 * from the top left), or a path given as SVG path data in a viewport, with an optional border of a
 * colour or a gradient.
 */
public class RadiusShape extends Shape {
    private float[] radii;
    private Path pathData;
    private float[] pathBounds;
    private final Path path = new Path();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private GradientFactory borderGradient;
    private int borderWidth;

    public RadiusShape() {
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setRadii(float[] radii) {
        this.radii = radii;
        rebuild(getWidth(), getHeight());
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
        borderPaint.setShader(gradient.createShader((int) getWidth(), (int) getHeight()));
    }

    /** The outline from SVG path data drawn in a viewport of bounds[0] x bounds[1]. */
    public void setPathData(String pathString, float[] bounds) {
        pathData = PathParser.createPathFromPathData(pathString);
        pathBounds = bounds;
        rebuild(getWidth(), getHeight());
    }

    public Path getPath() {
        return path;
    }

    /** The outline for a width x height box (the shape's own size is not changed). */
    public Path getSizedPath(int width, int height) {
        Path p = new Path();
        build(p, width, height);
        return p;
    }

    @Override
    protected void onResize(float width, float height) {
        rebuild(width, height);
        if (borderGradient != null) {
            borderPaint.setShader(borderGradient.createShader((int) width, (int) height));
        }
    }

    private void rebuild(float width, float height) {
        build(path, width, height);
    }

    private void build(Path p, float width, float height) {
        p.reset();
        if (pathData != null) {
            Matrix m = new Matrix();
            if (pathBounds != null && pathBounds.length >= 2 && pathBounds[0] > 0 && pathBounds[1] > 0) {
                m.setScale(width / pathBounds[0], height / pathBounds[1]);
            }
            pathData.transform(m, p);
        } else if (radii != null) {
            p.addRoundRect(new RectF(0, 0, width, height), radii, Path.Direction.CW);
        } else {
            p.addRect(0, 0, width, height, Path.Direction.CW);
        }
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        canvas.drawPath(path, paint);
    }

    /** Draws the border (if any) along the outline. */
    public void drawBorder(Canvas canvas) {
        if (borderWidth > 0) {
            canvas.drawPath(path, borderPaint);
        }
    }
}
