/*
 * Adapts an Android Animation into a BadgeAnimation whose only per-frame effect is to notify the
 * widget when the run ends. The delay is stored as the animation's start offset. Setting a frame
 * interpolator also picks a paired reverse interpolator, which getReverseInterpolator returns.
 * Before that setter runs, both interpolators are null.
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

public class LuaWidgetAnimation extends Animation implements BadgeAnimation {
    private LuaWidget widget;
    private Interpolator interpolator;
    private Interpolator androidInterpolator;
    /**
     * Passed back unchanged to the widget's onAnimationEnd, so the widget receives the value given
     * at construction.
     */
    private int index;

    public LuaWidgetAnimation(LuaWidget widget, int index) {
        this.widget = widget;
        this.index = index;
    }

    /**
     * Leaves the Transformation untouched. The end test is exact equality, so only a frame whose
     * interpolated time is exactly 1.0 fires the callback.
     */
    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        // Notifies the widget once the animation has reached its end.
        if(interpolatedTime == 1.0F) {
            this.widget.onAnimationEnd(this.index);
        }

    }

    @Override
    public long getDelay() {
        return this.getStartOffset();
    }

    @Override
    public void setFrameInterpolator(Interpolator frameInterpolator) {
        this.interpolator = frameInterpolator;
        // Pairs the given interpolator with its counterpart; unknown ones fall back to CustomLinearInterpolator.
        this.androidInterpolator = this.interpolator instanceof LinearInterpolator?new CustomLinearInterpolator():(this.interpolator instanceof AccelerateInterpolator?new DecelerateInterpolator():(this.interpolator instanceof DecelerateInterpolator?new AccelerateInterpolator():(this.interpolator instanceof CustomLinearInterpolator?new LinearInterpolator():(this.interpolator instanceof AccelerateDecelerateInterpolator?new CustomAccelerateDecelerateInterpolator():new CustomLinearInterpolator()))));
    }

    /**
     * Null until setFrameInterpolator has run at least once.
     */
    @Override
    public Interpolator getReverseInterpolator() {
        return this.androidInterpolator;
    }

    @Override
    public Interpolator getFrameInterpolator() {
        return this.interpolator;
    }

    @Override
    public Animation createAnimation() {
        return this;
    }

    @Override
    public void setDelay(long delay) {
        this.setStartOffset(delay);
    }
}
