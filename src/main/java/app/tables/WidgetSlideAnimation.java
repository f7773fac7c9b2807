/*
 * Slides a LuaWidget along one axis and supplies the delay and interpolator hooks that
 * BadgeAnimation asks for. The constructor picks the moving axis from whichever start/end pair is
 * fixed at zero. applyTransformation then blends that axis linearly by the interpolated time. The
 * delay is kept as the Animation start offset, and setFrameInterpolator stores the given
 * interpolator along with a counterpart for running backwards.
 */
package app.tables;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import com.solvavo.api.ui.LuaWidget;

public class WidgetSlideAnimation extends Animation implements BadgeAnimation {

  /**
   * The flag names are crossed with the slide they trigger: horizontalFlag selects the Y slide and
   * verticalFlag selects the X slide.
   */
  private  static int horizontalFlag = 1;
  
  private  static  int verticalFlag = 0;
  
  private LuaWidget widget = null;
  private int fromX = 0;
  private int toX = 0;
  private int fromY = 0;
  private int toY = 0;
  /**
   * -1 means no axis was chosen, so applyTransformation moves nothing.
   */
  private int activeAxis = -1;
  private Interpolator sourceInterpolator;
  private Interpolator mappedInterpolator;

  public WidgetSlideAnimation(LuaWidget widget, int fromX, int fromY,
      int toX, int toY) {

    this.toX = toX;
    this.toY = toY;
    this.fromX = fromX;
    this.fromY = fromY;
    if(this.fromX == this.toX && this.fromX == 0) {
      activeAxis = horizontalFlag;
    }
    // This test runs second, so when both pairs are zero the X slide wins. For example, (0,0) to
    // (100,0) fails the first test and passes this one, giving activeAxis 0.
    if(this.fromY == this.toY && this.fromY == 0) {
      activeAxis = verticalFlag;
    }

    this.widget = widget;
  } 

  @Override
  public void applyTransformation(float interpolatedTime, Transformation t) {
    if(activeAxis == verticalFlag) {
      // The position is negated: with fromX 0 and toX 100 at time 0.5, this calls slideToX(-50).
      widget.slideToX(-(fromX + (int) ((toX - fromX) * interpolatedTime)));
    }
    if (activeAxis == horizontalFlag) {
      widget.slideToY(-(fromY + (int) (interpolatedTime * (toY - fromY))));
    }
  }

  @Override
  public long getDelay() {
    return getStartOffset();
  }

  // Keeps the given interpolator and picks the one that runs it in reverse
  @Override
  public void setFrameInterpolator(Interpolator value) {
    this.sourceInterpolator=value;
    if(this.sourceInterpolator instanceof LinearInterpolator){
      this.mappedInterpolator = new CustomLinearInterpolator();
    }
    else if(this.sourceInterpolator instanceof AccelerateInterpolator){
      this.mappedInterpolator = new DecelerateInterpolator();
    }
    else if(this.sourceInterpolator instanceof DecelerateInterpolator)
    {
      this.mappedInterpolator = new AccelerateInterpolator();
    }
    else if(this.sourceInterpolator instanceof CustomLinearInterpolator)
    {
      this.mappedInterpolator = new LinearInterpolator();
    }
    else if(this.sourceInterpolator instanceof AccelerateDecelerateInterpolator)
    {
      this.mappedInterpolator = new CustomAccelerateDecelerateInterpolator();
    }
    else{
      // Unrecognised interpolators fall back to the custom linear one.
      this.mappedInterpolator = new CustomLinearInterpolator();
    }
  }

  @Override
  public Interpolator getReverseInterpolator() {
    return mappedInterpolator;
  }

  @Override
  public void setDelay(long value) {
    super.setStartOffset(value);
  }

  @Override
  public Animation createAnimation() {
    return this;
  }

  @Override
  public Interpolator getFrameInterpolator() {
    return sourceInterpolator;
  }

  @Override
  public boolean willChangeBounds() {
    return true;
  }
}
