/*
 * Wraps a translate animation so it can be driven as a BadgeAnimation: the start offset doubles as
 * the delay, createAnimation hands back the same instance, and setting a frame interpolator also
 * fixes a paired reverse interpolator for playing the motion back.
 */
package app.tables;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

public class InterpolatedTranslateAnimation extends TranslateAnimation implements BadgeAnimation{


	private Interpolator interpolator;
	/**
	 * Stays null until setFrameInterpolator is called, so getReverseInterpolator returns null
	 * before then.
	 */
	private Interpolator mappedInterpolator;
	public InterpolatedTranslateAnimation(float fromXDelta, float toXDelta, float fromYDelta,
			float toYDelta) {
		super(fromXDelta, toXDelta, fromYDelta, toYDelta);
	}
	
	
	@Override
	public long getDelay() {
		return getStartOffset();
	}

	@Override
	public void setFrameInterpolator(Interpolator i) {
		interpolator = i;
		// Checks run in order; accelerate and decelerate swap, linear and CustomLinearInterpolator
		// swap, and null or any other type falls back to CustomLinearInterpolator.
		mappedInterpolator = (interpolator instanceof LinearInterpolator) ? new CustomLinearInterpolator() : 
					(interpolator instanceof AccelerateInterpolator) ? new DecelerateInterpolator() :
					(interpolator instanceof DecelerateInterpolator) ? new AccelerateInterpolator() :
					(interpolator instanceof CustomLinearInterpolator) ? new LinearInterpolator() :
					(interpolator instanceof AccelerateDecelerateInterpolator) ? new CustomAccelerateDecelerateInterpolator() : new CustomLinearInterpolator();
					
	}

	@Override
	public Interpolator getReverseInterpolator() {
		return mappedInterpolator;
	}

	@Override
	public Animation createAnimation() {
		return this;
	}

	@Override
	public void setDelay(long delay) {
		 setStartOffset(delay);

	}

	@Override
	public Interpolator getFrameInterpolator() {
		return interpolator;
	}

}
