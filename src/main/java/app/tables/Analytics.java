package app.tables;

/** An analytics service the app sends its events to; flush sends what it still holds. */
public interface Analytics {
    void flush();
}
