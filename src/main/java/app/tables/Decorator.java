package app.tables;

/** Shows a segment widget's selection over a range of its items. */
public interface Decorator {
    void applySelection(int startIndex, int endIndex, boolean snap);
}
