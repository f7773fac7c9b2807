/*
 * Contract through which a range selection asks for the span count and whether an item is
 * selectable, and reports changed or moved ranges tagged with a direction constant.
 */
package app.tables;

public interface RangeSelectionCallback {
    public static final int DIRECTION_BACKWARD = -1;
    public static final int DIRECTION_BOTH = 2;
    public static final int DIRECTION_FORWARD = 1;
    public static final int DIRECTION_NONE = 0;

    int getSpanCount();

    boolean isItemSelectable(int position);

    void onRangeChanged(int start, int end, int direction);

    void onRangeMoved(int start, int end, int direction);
}
