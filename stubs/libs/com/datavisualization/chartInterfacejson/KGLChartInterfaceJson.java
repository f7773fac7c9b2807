package com.datavisualization.chartInterfacejson;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the outside chart library's engine interface (not served by the registry): only
 * the members the app calls. An engine is told the id of the widget that hosts it, hands out the
 * view it draws the chart on, and gives the chart's height as a percentage of the screen.
 */
public interface KGLChartInterfaceJson {
    void SetWidgetID(String id);

    View getChartView(Context context);

    float GetChartHeight();
}
