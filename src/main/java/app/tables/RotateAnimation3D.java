package app.tables;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import com.solvavo.android.KonyMain;

/**
* Rotates, or flips (in 3D), an object.
*/
public class RotateAnimation3D extends Animation implements BadgeAnimation
{
	/**
	 * Only these three values rotate the camera. Any other axis leaves the camera matrix
	 * unrotated, so the two pivot translations cancel and the view is drawn unchanged.
	 */
	public static int AXIS_X = 0;
	public static int AXIS_Y = 1;
	public static int AXIS_Z = 2;
	
	/**
	* Creates a new instance of a RotateAnimation3D.
	*
	* param fromDegrees	The rotation degrees at the start.
	* param toDegrees	The rotation degrees at the end.
	*/
	public RotateAnimation3D(int fromDegrees, int toDegrees) {
		this.fromDegrees = fromDegrees;
		this.toDegrees = toDegrees;
		// If getActContext returns null, the pivot stays at (0, 0), the top-left corner. This
		// constructor keeps the default axis, AXIS_Y, and leaves both translations at -1, so that
		// pivot is the one used.
		KonyMain act = KonyMain.getActContext();
		if (act != null) {
			centerX = act.getScreenWidth()/2;
			centerY = act.getScreenHeight()/2;
		}
	}
	
	/**
	* Creates a new instance of a RotateAnimation3D.
	* param	v			The view to be animated.
	* param fromDegrees	The rotation degrees at the start.
	* param toDegrees	The rotation degrees at the end.
	*/
	public RotateAnimation3D(View v, int fromDegrees, int toDegrees) {
		super();
		this.fromDegrees = fromDegrees;
		this.toDegrees = toDegrees;
		if (v != null) {
			// The division is done in integer math before 0.5 is added. For a width of 101, 101/2
			// is 50, 50.5 is cast to 50. A view that has not been measured yet gives a pivot of 0.
			float halfWidth = (v.getMeasuredWidth()  / 2)+0.5f;
			float halfHeight = (v.getMeasuredHeight() /2)+0.5f;
			this.centerX = (int) halfWidth;
			this.centerY = (int) halfHeight;
		}
	}
	
    /**
    * Creates a new instance of RotateAnimation3D
    * param	v			The view to be animated.
    * param fromDegrees	The rotation degrees at the start.
    * param toDegrees	The rotation degrees at the end.
    * param translateX	The x coordinate of the pivot point, or -1 to use the view's center.
    * param translateY	The y coordinate of the pivot point, or -1 to use the view's center.
    * param axis		The axis to rotate about.
    */
	public RotateAnimation3D(View v, int fromDegrees, int toDegrees, int translateX, int translateY, int axis) {
		super();
		this.fromDegrees = fromDegrees;
		this.toDegrees = toDegrees;
		if (v != null) {
			float halfWidth = (v.getMeasuredWidth()  / 2)+0.5f;
			float halfHeight = (v.getMeasuredHeight() /2)+0.5f;
			this.centerX = (int) halfWidth;
			this.centerY = (int) halfHeight;
		}
		// Any value other than the AXIS_ constants means no rotation is applied.
		this.axis = axis;
		this.translateX = translateX;
		this.translateY = translateY;
	}
	
	/**
	* Rotates the camera about the chosen axis and moves the pivot to the
	* center, or to the given translation point.
	*
	* param interpolatedTime The normalized time, from 0.0 to 1.0
	*/
	@Override
	public void applyTransformation(float interpolatedTime, Transformation t) {
		// This is a linear blend of the start and end angles. For 0 to 180 degrees at time 0.25,
		// the angle is 45.
		final float degrees = fromDegrees + ((toDegrees - fromDegrees) * interpolatedTime);
		final Camera camera = new Camera();
		final Matrix matrix = t.getMatrix();
		camera.save();
		if(axis == AXIS_Y) {
			camera.rotateY(degrees);
		}
		else if(axis == AXIS_X) {
			camera.rotateX(degrees);
		}
		else if(axis == AXIS_Z) {
			camera.rotateZ(degrees);
		}
		// This writes the camera's projection into the transformation's matrix and replaces
		// whatever that matrix held before.
		camera.getMatrix(matrix);
		camera.restore();
		
		float xTrans, yTrans;
		
		// The custom pivot is used unless both coordinates are -1. If only one of them is -1, that
		// -1 is taken as a real coordinate.
		if(translateX == -1 && translateY == -1) {
			// The pre-translate moves the pivot to the origin before the rotation, and the
			// post-translate moves it back afterwards. Together they make the view turn about the
			// pivot rather than its top-left corner.
			matrix.preTranslate(-centerX, -centerY);
			xTrans = centerX; yTrans = centerY;
		}
		else {
			matrix.preTranslate(-translateX, -translateY);
			xTrans = translateX; yTrans = translateY;
		}
		matrix.postTranslate(xTrans, yTrans);
	}
	
	@Override
	public long getDelay() {
		return getStartOffset();
	}
	
	@Override
	public void setFrameInterpolator(Interpolator interpolator) {
		// This stores a mirror-image interpolator for reverse playback: accelerate maps to
		// decelerate and the reverse, and each linear type maps to the other. Null, or any other
		// type, falls back to CustomLinearInterpolator.
		this.interpolator = interpolator;
		//Compatible interpolators
		this.compatInterpolator = 
		this.interpolator instanceof LinearInterpolator ? new CustomLinearInterpolator():
		this.interpolator instanceof AccelerateInterpolator ? new DecelerateInterpolator():
		this.interpolator instanceof DecelerateInterpolator ? new AccelerateInterpolator():
		this.interpolator instanceof CustomLinearInterpolator ? new LinearInterpolator():
		this.interpolator instanceof AccelerateDecelerateInterpolator ? new CustomAccelerateDecelerateInterpolator():
		// default
		new CustomLinearInterpolator();
	}
	
	@Override
	public Interpolator getReverseInterpolator() {
		// This is null until setFrameInterpolator has been called.
		return compatInterpolator;
	}
	
	@Override
	public Interpolator getFrameInterpolator() {
		return interpolator;
	}
	
	@Override
	public Animation createAnimation() {
		// Callers share this same instance, so a delay set through setDelay applies to every one
		// of them.
		return this;
	}
	
	@Override
	public void setDelay(long startTime) {
		// The delay is kept as the animation's start offset, in milliseconds.
		setStartOffset(startTime);
	}
	
	public int axis = AXIS_Y;
	
	public int fromDegrees, toDegrees;
	public int centerX, centerY;
	
	private Interpolator compatInterpolator;
	private Interpolator interpolator;
	
	private int translateX = -1, translateY = -1;
}
