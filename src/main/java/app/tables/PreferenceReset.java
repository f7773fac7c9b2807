package app.tables;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes the native delegates of the widgets of registered widget libraries (by class name) and
 * keeps them until the app resets.
 */
public final class PreferenceReset {
    private static final List<WidgetDelegate> delegates = new ArrayList<WidgetDelegate>();

    private PreferenceReset() {
    }

    /**
     * A new delegate of the named class (a WidgetDelegate with a public no-argument constructor)
     * for the widget library with the given key, made with the widget's constructor arguments.
     */
    public static Object create(String uniqueKey, Object className, Object[] args) {
        try {
            WidgetDelegate delegate = (WidgetDelegate) Class.forName(className.toString()).getDeclaredConstructor().newInstance();
            synchronized (delegates) {
                delegates.add(delegate);
            }
            return delegate;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("widget class " + className + " of " + uniqueKey + " cannot be made", e);
        }
    }

    /** Gives a new library widget its settings (its first constructor argument). */
    public static void configure(Object widget) {
        if (widget instanceof LibraryWidget) {
            LibraryWidget w = (LibraryWidget) widget;
            w.applySettings(w.basicProps);
        }
    }

    /** Forgets every delegate made. */
    public static void reset() {
        synchronized (delegates) {
            delegates.clear();
        }
    }
}
