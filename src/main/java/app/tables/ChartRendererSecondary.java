package app.tables;

import android.content.Context;
import android.graphics.Canvas;

/**
 * The 3D chart (config type 3): the 2D axes drawn again one depth step back and up, joined at
 * the corners.
 */
public class ChartRendererSecondary extends ChartRenderer {

    public ChartRendererSecondary(Context context) {
        super(context);
    }

    @Override
    protected void drawChart(Canvas canvas, int width, int height) {
        int depth = Math.min(width, height) / 10;
        canvas.drawLine(0, depth, 0, height, paint);
        canvas.drawLine(0, height, width - depth, height, paint);
        canvas.drawLine(depth, 0, depth, height - depth, paint);
        canvas.drawLine(depth, height - depth, width, height - depth, paint);
        canvas.drawLine(0, height, depth, height - depth, paint);
        canvas.drawLine(0, depth, depth, 0, paint);
        canvas.drawLine(width - depth, height, width, height - depth, paint);
    }
}
