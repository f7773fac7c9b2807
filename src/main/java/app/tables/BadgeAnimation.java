package app.tables;

import android.view.animation.Animation;
import android.view.animation.Interpolator;

public interface BadgeAnimation {

	public void setDelay(long delay); 
	public long getDelay();
	
	public void setInterpolator(Interpolator interpolator);
	public Interpolator getInterpolator();
	public Interpolator getFrameInterpolator();
	/** Keeps the given interpolator and pairs it with the one that plays it back in reverse. */
	public void setFrameInterpolator(Interpolator interpolator);
	public Interpolator getReverseInterpolator();
	
	public Animation createAnimation();
	public long getDuration();
	
}
