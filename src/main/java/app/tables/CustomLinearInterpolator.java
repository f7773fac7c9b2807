package app.tables;

import android.view.animation.Interpolator;

/**
 * The linear curve as the mirror image of LinearInterpolator (1 - f(1 - t)), kept as its own
 * type so a reversed animation can be told from a forward one and mapped back.
 */
public class CustomLinearInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        return 1.0f - (1.0f - input);
    }
}
