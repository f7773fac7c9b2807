/*
 * A RelativeLayout that reports a fixed native-container widget type and answers the start and end
 * time queries with the configured container width and height longs.
 */
package app.tables;

import android.content.Context;
import android.widget.RelativeLayout;

public class NativeContainerLayout extends RelativeLayout implements BrowserMetrics, TimeRange {

    public NativeContainerLayout(Context context) {
        super(context);
    }

    @Override
    public long getStartTime() {
        return AppConfig2.getConfigLong("NativeContainerWidth");
    }

    @Override
    public String getWidgetType() {
        return "KonyNativeContainerLayout";
    }

    @Override
    public long getEndTime() {
        return AppConfig2.getConfigLong("NativeContainerHeight");
    }
}
