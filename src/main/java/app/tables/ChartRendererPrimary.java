package app.tables;

import android.content.Context;
import android.graphics.Canvas;

/**
 * The 2D chart (config type 2): a value axis on the left and a category axis at the bottom.
 */
public class ChartRendererPrimary extends ChartRenderer {

    public ChartRendererPrimary(Context context) {
        super(context);
    }

    @Override
    protected void drawChart(Canvas canvas, int width, int height) {
        canvas.drawLine(0, 0, 0, height, paint);
        canvas.drawLine(0, height, width, height, paint);
    }
}
