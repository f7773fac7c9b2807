package app.tables;

/** A native view that shows a widget and names the kind of widget it shows. */
public interface BrowserMetrics {
    String getWidgetType();
}
