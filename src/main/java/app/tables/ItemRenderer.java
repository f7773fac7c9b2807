package app.tables;

/** Renders the items of a ScrollPanel. */
public interface ItemRenderer {
}
