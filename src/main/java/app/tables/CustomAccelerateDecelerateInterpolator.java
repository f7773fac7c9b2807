package app.tables;

import android.view.animation.Interpolator;

/**
 * The mirror image (1 - f(1 - t)) of AccelerateDecelerateInterpolator, for playing such an
 * animation back in reverse.
 */
public class CustomAccelerateDecelerateInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        float reversed = 1.0f - input;
        return 1.0f - ((float) (Math.cos((reversed + 1) * Math.PI) / 2.0f) + 0.5f);
    }
}
