/*
 * Pairs a vector of WrapperHolder items with a WidgetCallbacks source; neither constructor creates
 * the vector.
 */
package app.tables;

import java.util.Vector;

public class Section {
    public Vector<WrapperHolder> items;
    public WidgetCallbacks dataSource;

    public Section(WidgetCallbacks adapter) {
        this.dataSource = adapter;
    }

    public Section() {
    }
}
