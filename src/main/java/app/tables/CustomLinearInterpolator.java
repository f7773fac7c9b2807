package app.tables;

import android.view.animation.Interpolator;

/**
 * The mirror image (1 - f(1 - t)) of LinearInterpolator, which is the same straight line; it is
 * its own type so the animations can tell a reversed curve from a forward one and map it back.
 */
public class CustomLinearInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        return input;
    }
}
