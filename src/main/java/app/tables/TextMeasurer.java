package app.tables;

/** The text sizes a table divider measures its top and bottom texts with. */
public interface TextMeasurer {
    int getTopHeight();

    int getBottomHeight();
}
