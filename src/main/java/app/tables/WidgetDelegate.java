package app.tables;

import android.content.Context;
import android.view.View;

/**
 * The native side of a widget that a registered widget library supplies (see WidgetLibrary): it
 * builds the view and does the library's calls on it.
 */
public interface WidgetDelegate {
    View createView(Context context);

    /** Applies the widget's settings (a table of properties). */
    void applySettings(Object settings);

    /** Calls the library's method with the given index. */
    Object callByIndex(int index, Object arg1, Object arg2);

    void runAction(Object action, Object arg1, Object arg2);

    Object getValue();

    Object evaluate(Object expression, Object context);

    Object evaluateAlternate(Object expression, Object context);
}
