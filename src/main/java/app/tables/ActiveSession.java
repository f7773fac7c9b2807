package app.tables;

/** Gets the menu entry the user picked (an options menu item, a switch entry). */
public interface ActiveSession {
    void selectEntry(MenuEntry entry);
}
