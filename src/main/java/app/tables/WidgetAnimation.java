/*
 * Moves a LuaWidget along one axis as an Android Animation, writing the interpolated position to
 * the widget on each frame instead of using the Transformation. The constructor picks the axis
 * from which coordinates stay at zero, the delay maps onto the start offset, and
 * setFrameInterpolator also stores a paired interpolator that getReverseInterpolator returns.
 * createAnimation returns this same object, so its settings are the ones that run.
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

public class WidgetAnimation extends Animation implements BadgeAnimation{
    /**
     * Values compared against mode; the mode field's -1 means no axis was chosen.
     */
    private static int modeX = 1, modeY = 0;
    private int mode = -1;
    private LuaWidget widget;
    private Interpolator mappedInterpolator;
    private Interpolator easing;

    private float fromX, fromY, toX, toY;


    /**
     * Arguments come Y before X. If both axes stay at zero, the Y check runs last, so mode ends as
     * modeX. If neither axis does, mode stays -1 and no position is ever set.
     */
    public WidgetAnimation(LuaWidget widget, float fromY, float fromX, float toY, float toX) {
        this.toX = toX;
        this.toY = toY;
        this.fromX = fromX;
        this.fromY = fromY;
        // Only the axis that moves is animated; the other one has to stay at 0.
        if (this.fromX == this.toX && this.fromX == 0) {
            this.mode = modeY;
        }

        if (this.fromY == this.toY && this.fromY == 0) {
            this.mode = modeX;
        }
        this.widget = widget;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        if (mode == modeX)
            widget.setPositionX((int) ((this.toX - this.fromX) * interpolatedTime + this.fromX));
        if (mode == modeY) {
            widget.setPositionY((int) ((this.toY - this.fromY) * interpolatedTime + this.fromY));
        }
    }

    @Override
    public long getDelay() {
        return getStartOffset();
    }

    @Override
    public void setFrameInterpolator(Interpolator interpolator) {
        this.easing = interpolator;
        // Each known easing maps to a counterpart, with accelerate and decelerate swapped. Any
        // other type, or null, falls to CustomLinearInterpolator.
        this.mappedInterpolator =
                (easing instanceof LinearInterpolator) ? new CustomLinearInterpolator() :
                        (easing instanceof AccelerateInterpolator) ? new DecelerateInterpolator() :
                                (easing instanceof DecelerateInterpolator) ? new AccelerateInterpolator() :
                                        (easing instanceof CustomLinearInterpolator) ? new LinearInterpolator() :
                                                (easing instanceof AccelerateDecelerateInterpolator) ? new CustomAccelerateDecelerateInterpolator() :
                                                        new CustomLinearInterpolator();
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
        this.setStartOffset(delay);
    }

    @Override
    public Interpolator getFrameInterpolator() {
        return easing;
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
