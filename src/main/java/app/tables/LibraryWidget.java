/*
 * Adapts a WidgetDelegate to the LuaWidget interface: the delegate builds the view on demand and
 * answers the widget's calls, while the script-visible state lives in the widget's own table
 * through setTable and getTable. Visibility and enabled are written to the table even when no view
 * exists; getWidget applies the stored visibility when it builds the view. Position, focus and
 * orientation changes act only on an existing view and are otherwise dropped.
 */
package app.tables;

import android.view.View;

import com.solvavo.android.KonyMain;
import com.solvavo.api.ui.LuaWidget;
import com.solvavo.vm.LuaTable;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * A widget of a registered widget library: the script table side of it, whose view and calls its
 * WidgetDelegate supplies.
 */
public class LibraryWidget extends LuaWidget {
    /** The keys of a widget library's registration table. */
    public static final String KEY_NAMESPACE = "namespace";
    public static final String KEY_MODULE_NAME = "moduleName";
    public static final String KEY_UNIQUE = "uniqueKey";

    private final WidgetDelegate delegate;

    public LibraryWidget(WidgetDelegate delegate, Object[] args) {
        // Each of the first two arguments reaches the superclass only when it is a table; a
        // missing or non-table argument becomes null, so an empty array is accepted.
        super(args.length > 0 && args[0] instanceof LuaTable ? (LuaTable) args[0] : null,
                args.length > 1 && args[1] instanceof LuaTable ? (LuaTable) args[1] : null);
        this.delegate = delegate;
    }

    @Override
    public View getWidget() {
        // The view is built on the first call; if the delegate returns null, the widget stays
        // unbuilt and the next call asks the delegate again.
        if (view == null) {
            view = delegate.createView(KonyMain.getActivityContext());
            if (view != null) {
                // Only a stored Boolean.FALSE hides the new view; nil or any other value for the
                // visible attribute shows it.
                view.setVisibility(toVisibility(!Boolean.FALSE.equals(getTable(ATTR_VISIBLE))));
                // state and rendered change only when a view was actually created.
                state = STATE_CREATED;
                rendered = true;
            }
        }
        return view;
    }

    /** Shows or hides the widget; config (an animation setting) is kept as the widget's property. */
    public void setVisibilityWithConfig(boolean visible, Object config) {
        // The config is only recorded in the table; setVisibility below does not read it.
        setTable("visibilityConfig", config);
        setVisibility(visible);
    }

    public Object callByIndex(int index, Object arg1, Object arg2) {
        // The delegate decides what each index means; this widget adds nothing.
        return delegate.callByIndex(index, arg1, arg2);
    }

    public void applySettings(Object settings) {
        delegate.applySettings(settings);
    }

    public void runAction(Object action, Object arg1, Object arg2) {
        delegate.runAction(action, arg1, arg2);
    }

    public Object getValue() {
        return delegate.getValue();
    }

    public Object evaluate(Object expression, Object context) {
        return delegate.evaluate(expression, context);
    }

    public Object evaluateAlternate(Object expression, Object context) {
        return delegate.evaluateAlternate(expression, context);
    }

    @Override
    public void setPositionX(int x) {
        if (view != null) {
            // Position is applied as a translation on top of the layout's placement; before the
            // view exists the value is neither applied nor stored, so it is lost.
            view.setTranslationX(x);
        }
    }

    @Override
    public void setPositionY(int y) {
        if (view != null) {
            view.setTranslationY(y);
        }
    }

    @Override
    public LuaWidget getChildWidget(String id) {
        // A library widget has no child widgets; both child lookups return null rather than an
        // empty result.
        return null;
    }

    @Override
    public ArrayList<LuaWidget> getChildWidgets() {
        return null;
    }

    @Override
    public String getID() {
        Object id = getTable(ATTR_ID);
        // An id that is missing or not text gives null.
        return id instanceof String ? (String) id : null;
    }

    @Override
    public LuaWidget getParent() {
        return parent;
    }

    @Override
    public Hashtable getProperties() {
        // A new empty table on each call; the widget's real properties are reached one at a time
        // through getProperty.
        return new Hashtable();
    }

    @Override
    public Object getProperty(String propertyName) {
        return getTable(propertyName);
    }

    @Override
    public String getType() {
        return "LibraryWidget";
    }

    @Override
    public int getWidth() {
        // 0 before the view exists, and also while the view has not been laid out yet.
        return view != null ? view.getWidth() : 0;
    }

    @Override
    public void handleOrientationChange(int orientation) {
        if (view != null) {
            view.requestLayout();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Stored first so the setting is kept even when there is no view to apply it to.
        setTable("enabled", Boolean.valueOf(enabled));
        if (view != null) {
            view.setEnabled(enabled);
        }
    }

    @Override
    public void setFocus() {
        if (view != null) {
            view.requestFocus();
        }
    }

    /** A library widget's text look is its delegate's own. */
    @Override
    public void setFontColor(Object[] color) {
    }

    @Override
    public void setVisibility(boolean visible) {
        // Recorded even without a view, so getWidget can apply it when the view is built later.
        setTable(ATTR_VISIBLE, Boolean.valueOf(visible));
        if (view != null) {
            view.setVisibility(toVisibility(visible));
        }
    }

    /** A library widget takes its size from its view's layout parameters. */
    @Override
    public void setWeight() {
    }
}
