package app.tables;

import android.content.Context;
import android.graphics.Canvas;

/**
 * Any other config type: the chart area framed, without axes.
 */
public class DefaultChartRenderer extends ChartRenderer {

    public DefaultChartRenderer(Context context) {
        super(context);
    }

    @Override
    protected void drawChart(Canvas canvas, int width, int height) {
        canvas.drawRect(0, 0, width, height, paint);
    }
}
