/*
 * Callback contract with a single method that receives a MenuEntry.
 */
package app.tables;

public interface ChangeListener {
    void onPropertiesChanged(MenuEntry entry);
}
