/*
 * Mutable box holding one WidgetCallbacks reference in a public field.
 */
package app.tables;

public class WrapperHolder {
    public WidgetCallbacks callbacks;

    public WrapperHolder(WidgetCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
