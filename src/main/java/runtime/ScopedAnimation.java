package runtime;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * A form transition scoped to a widget: the form grows out of the widget's place (or shrinks back
 * into it when reversed), starting from the given scale. While it runs the widget's own view is
 * hidden, so it is not seen twice; finishTransition shows it again.
 */
public class ScopedAnimation extends Animation {

    private final boolean forward;
    private float fromScale = 1f;
    private float pivotX;
    private float pivotY;
    private View sourceView;
    private int sourceVisibility;

    public ScopedAnimation(boolean forward) {
        this.forward = forward;
    }

    /** view is the form's view, nativeView the widget's (may be null: the form's centre is used). */
    public void applyTransition(View view, View nativeView, float scale) {
        fromScale = scale;
        pivotX = view.getWidth() / 2f;
        pivotY = view.getHeight() / 2f;
        if (nativeView != null) {
            int[] formAt = new int[2];
            int[] widgetAt = new int[2];
            view.getLocationOnScreen(formAt);
            nativeView.getLocationOnScreen(widgetAt);
            pivotX = widgetAt[0] - formAt[0] + nativeView.getWidth() / 2f;
            pivotY = widgetAt[1] - formAt[1] + nativeView.getHeight() / 2f;
            sourceView = nativeView;
            sourceVisibility = nativeView.getVisibility();
            nativeView.setVisibility(View.INVISIBLE);
        }
    }

    public void finishTransition() {
        if (sourceView != null) {
            sourceView.setVisibility(sourceVisibility);
            sourceView = null;
        }
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        float progress = forward ? interpolatedTime : 1f - interpolatedTime;
        float scale = fromScale + (1f - fromScale) * progress;
        t.getMatrix().setScale(scale, scale, pivotX, pivotY);
        t.setAlpha(progress);
    }
}
