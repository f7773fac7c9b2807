package app.tables;

/** A row of a sectioned table: a section header or an item (SectionTable matches them by reference). */
public interface WidgetCallbacks {
}
