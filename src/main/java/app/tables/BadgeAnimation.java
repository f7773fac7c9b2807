package app.tables;

import android.view.animation.Animation;
import android.view.animation.Interpolator;

public interface BadgeAnimation {

	public void setDelay(long delay); 
	
	public void setInterpolator(Interpolator interpolator);
	public Interpolator getInterpolator();
	public Interpolator getFrameInterpolator();
	
	public Animation createAnimation();
	public long getDuration();
	
}
