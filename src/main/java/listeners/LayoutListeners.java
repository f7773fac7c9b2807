package listeners;

/** The listeners a table layout manager (app.tables.BaseLayoutManager) hands its events to. */
public final class LayoutListeners {
    private LayoutListeners() {
    }

    /** Listens to the items a layout manager lays out. */
    public interface ItemListener {
    }

    /** Listens to the adapter changes a layout manager sees. */
    public interface AdapterListener {
    }
}
