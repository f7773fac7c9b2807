/*
 * Draws a badge shape filled with either a solid paint color or a gradient shader, then strokes a
 * border over it. Each constructor sets the fill and then installs a RadiusShape, which holds the
 * corner radii, path data and border settings. The gradient shader and the optional height-based
 * radii are rebuilt whenever the bounds change. Padding equal to the border radius, plus any
 * offset, is reported to the hosting view only after setPaddingEnabled(true).
 */
package app.tables;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;

public class BadgeDrawable extends ShapeDrawable {
	
	private GradientFactory gradient;
	private RadiusShape shape;
	private Rect padding;
	private boolean paddingEnabled = false;
	private int radius;
	private boolean heightRadius;
	
	public BadgeDrawable(int color) {
		getPaint().setColor(color);
		initShape();
	}
	
	public BadgeDrawable(int fromColor, int endColor) {
		gradient = GradientFactory.fromColors(fromColor, endColor);
		initShape();
	}
	
	public BadgeDrawable(int angle, int[] colors, float[] offsets) {
		gradient = GradientFactory.fromAngle(angle, colors, offsets);
		initShape();
	}
	
	/**
	 * The same RadiusShape is kept in a field and handed to ShapeDrawable, because onBoundsChange
	 * reads it back through getShape().
	 */
	private void initShape() {
		shape = new RadiusShape();
		setShape(shape);
	}
	
	/**
	 * Padding is only filled here if a border radius was already set; otherwise the next
	 * setRadiusWith call fills it.
	 */
	public void setPaddingEnabled(boolean enabled) {
		paddingEnabled = enabled;
		if (radius > 0) {
			if (padding == null) {
				padding = new Rect();
			}
			padding.set(radius, radius, radius, radius);
		}
	}
	
	public Path getPathSized(int width, int height) {
		return shape.getSizedPath(width, height);
	}
	
	/**
	 * Adds the offset to the current radius on each side, e.g. radius 4 with left offset 2 gives
	 * left padding 6. A later setRadiusWith or setPaddingEnabled call overwrites this with the
	 * plain radius.
	 */
	public void setPaddingOffset(Rect offset) {
		if (padding == null) {
			padding = new Rect();
		}
		padding.set(radius + offset.left, radius + offset.top, radius + offset.right, radius + offset.bottom);
	}
	
	public void setRadii(float[] radii) {
		shape.setRadii(radii);
	}
	
	public void setRadiusWithGradient(int radius, int angle, int[] colors, float[] offsets) {
		// A zero or negative radius is ignored, so any border set earlier stays in place.
		if (radius <= 0) return;
		this.radius = radius;
		shape.setBorderGradient(radius, GradientFactory.fromAngle(angle, colors, offsets));
		if (paddingEnabled) {
			if (padding == null) {
				padding = new Rect();
			}
			padding.set(this.radius, this.radius, this.radius, this.radius);
		}
	}

	public void setRadiusWithColor(int radius, int color) {
		if (radius <= 0) return;
		this.radius = radius;
		shape.setBorderColor(radius, color);
		if (paddingEnabled) {
			if (padding == null) {
				padding = new Rect();
			}
			padding.set(this.radius, this.radius, this.radius, this.radius);
		}
	}
	
	public void enableHeightRadius() {
		heightRadius = true;
	}
	
	public Path getPath() {
		return shape.getPath(); 
	}
	
	public void setPathData(String pathString, float[] bounds) {
		shape.setPathData(pathString, bounds);
	}
	
	public void setUniformRadius(float radius) {
		// A zero or negative radius passes null radii to the shape.
		float[] radii = radius > 0 ? new float[] {radius,radius,radius,radius,radius,radius,radius,radius} : null;
		shape.setRadii(radii);
	}

	@Override
	public void draw(Canvas canvas) {
		// The fill is drawn first so the border lands on top of it; the border is drawn with the
		// canvas origin moved to the bounds corner.
		super.draw(canvas);
		Rect rect = getBounds();
        int save = canvas.save();
        canvas.translate(rect.left, rect.top);
        shape.drawBorder(canvas);
        canvas.restoreToCount(save);
	}
	
	@Override
	public boolean getPadding(Rect padding) {
		// Returns false until padding is enabled and a radius or offset has created the padding
		// rect.
		if (paddingEnabled && this.padding != null) {
			padding.set(this.padding);
			return true;
		}
		return false;
	}

	@Override
	public void onBoundsChange(Rect rect) {
		final RadiusShape shape = (RadiusShape) getShape();
		// Makes every corner radius half the height, e.g. a height of 20 gives radius 10, so the
		// ends are fully rounded.
		if (heightRadius) {
			final float radius = rect.height() / 2.f;
			final float[] radii = {radius,radius,radius,radius,radius,radius,radius,radius};
			shape.setRadii(radii);
		}
		if (gradient != null) {
			getPaint().setShader(gradient.createShader(rect.width(), rect.height()));
		}
		// Called last so the shape resize done by ShapeDrawable uses the new radii.
		super.onBoundsChange(rect);
	}
	
}
