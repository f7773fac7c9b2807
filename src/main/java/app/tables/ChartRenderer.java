package app.tables;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.datavisualization.chartInterfacejson.KGLChartInterfaceJson;

/**
 * A chart engine that ChartWidget hosts: it keeps the id of its widget and draws the chart on
 * one view of its own, made on the first getChartView. Each kind draws its own frame.
 */
public abstract class ChartRenderer implements KGLChartInterfaceJson {

    protected final Context context;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected String widgetId;
    private View chartView;

    public ChartRenderer(Context context) {
        this.context = context;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2f);
    }

    @Override
    public void SetWidgetID(String id) {
        this.widgetId = id;
    }

    @Override
    public View getChartView(Context context) {
        if (chartView == null) {
            chartView = new View(context) {
                @Override
                public void onDraw(Canvas canvas) {
                    drawChart(canvas, getWidth(), getHeight());
                }
            };
        }
        return chartView;
    }

    /** 0 leaves the height to ChartWidget (the screen's larger side). */
    @Override
    public float GetChartHeight() {
        return 0f;
    }

    protected abstract void drawChart(Canvas canvas, int width, int height);
}
