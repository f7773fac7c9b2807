package app.tables;

import android.graphics.LinearGradient;
import android.graphics.Shader;

/**
 * A linear gradient given by its angle (degrees: 0 runs left to right, 90 bottom to top), its
 * colours and their offsets (0..1; null: spread evenly). createShader fits it to a size.
 */
public class GradientFactory {
    private final int angle;
    private final int[] colors;
    private final float[] offsets;

    private GradientFactory(int angle, int[] colors, float[] offsets) {
        this.angle = angle;
        this.colors = colors;
        this.offsets = offsets;
    }

    /** A top to bottom gradient from one colour to another. */
    public static GradientFactory fromColors(int fromColor, int endColor) {
        return new GradientFactory(270, new int[] { fromColor, endColor }, null);
    }

    public static GradientFactory fromAngle(int angle, int[] colors, float[] offsets) {
        return new GradientFactory(angle, colors, offsets);
    }

    /** The gradient over a width x height box, through its centre along the angle. */
    public Shader createShader(int width, int height) {
        double rad = Math.toRadians(angle);
        float dx = (float) Math.cos(rad);
        float dy = (float) -Math.sin(rad);
        float half = (Math.abs(dx) * width + Math.abs(dy) * height) / 2;
        float cx = width / 2.0F;
        float cy = height / 2.0F;
        return new LinearGradient(cx - dx * half, cy - dy * half, cx + dx * half, cy + dy * half,
                colors, offsets, Shader.TileMode.CLAMP);
    }
}
