package app.tables;

/**
 * A row of a sectioned table: a section header or an item (SectionTable matches them by
 * reference); viewType says which kind of view shows it.
 */
public class WidgetCallbacks {
    public int viewType;
}
