package app.tables;

/** A container widget that can scroll one of its child widgets into view. */
public interface ScrollableContainer {
    void scrollToChild(Object childWidget, boolean animate);
}
