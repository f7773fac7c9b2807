package app.tables;

import java.util.Vector;

/**
 * Both fields stay null until assigned; the no-argument constructor sets no data source.
 */
public class CoverFlowData {
    public Vector<WrapperHolder> items;
    public WidgetCallbacks dataSource;

    public CoverFlowData(WidgetCallbacks adapter) {
        this.dataSource = adapter;
    }

    public CoverFlowData() {
    }
}
