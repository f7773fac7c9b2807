/*
 * A container widget: at construction it takes every widget found in the list part of its basic
 * properties as a child and sets each child's parent to itself. Its view is a vertical
 * LinearLayout built on the first getWidget call, holding the children's views in list order.
 * Calls such as setEnabled, setFontColor, setWeight and handleOrientationChange go to each child
 * in turn, while positioning and focus act on the container's own view, building it first if
 * needed.
 */
package app.tables;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.solvavo.android.KonyMain;
import com.solvavo.api.ui.LuaWidget;
import com.solvavo.vm.LuaTable;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * A widget that holds other widgets (a form, a row template): its children are the widgets in the
 * list part of its basic properties, and its view stacks their views.
 */
public class FormWidget extends LuaWidget {
    /**
     * Direct children only, in the order they appear in the basic properties' list;
     * getChildWidgets hands out this same list rather than a copy.
     */
    protected final ArrayList<LuaWidget> children = new ArrayList<LuaWidget>();

    public FormWidget(LuaTable basicProps, LuaTable layoutProps) {
        super(basicProps, layoutProps);
        // Null properties give a container with no children, and list items that are not widgets
        // are skipped.
        if (basicProps != null) {
            for (Object child : basicProps.list) {
                if (child instanceof LuaWidget) {
                    LuaWidget widget = (LuaWidget) child;
                    // Each child's parent field points at this container, which is what getParent
                    // returns for it.
                    widget.parent = this;
                    children.add(widget);
                }
            }
        }
    }

    @Override
    public View getWidget() {
        // The layout is built once; later calls return the same view, so children added to the
        // list afterwards never join it.
        if (view == null) {
            Context context = KonyMain.getActivityContext();
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            for (LuaWidget child : children) {
                View childView = child.getWidget();
                // A child that gives no view is left out instead of breaking the layout.
                if (childView != null) {
                    layout.addView(childView);
                }
            }
            Object visible = getTable(ATTR_VISIBLE);
            // Only an explicit false hides the form; a missing or non-boolean value counts as
            // visible.
            layout.setVisibility(toVisibility(!Boolean.FALSE.equals(visible)));
            view = layout;
            state = STATE_CREATED;
            rendered = true;
        }
        return view;
    }

    @Override
    public void cleanup() {
        // Children are cleaned up before the container's own cleanup runs.
        for (LuaWidget child : children) {
            child.cleanup();
        }
        super.cleanup();
    }

    @Override
    public void setPositionX(int x) {
        // Moving the form builds its view first if it does not exist yet.
        View v = getWidget();
        if (v != null) {
            v.setTranslationX(x);
        }
    }

    @Override
    public void setPositionY(int y) {
        View v = getWidget();
        if (v != null) {
            v.setTranslationY(y);
        }
    }

    @Override
    public LuaWidget getChildWidget(String id) {
        for (LuaWidget child : children) {
            // Only direct children are searched, and a null id never matches.
            if (id != null && id.equals(child.getID())) {
                return child;
            }
        }
        return null;
    }

    @Override
    public ArrayList<LuaWidget> getChildWidgets() {
        return children;
    }

    @Override
    public String getID() {
        Object id = getTable(ATTR_ID);
        return id instanceof String ? (String) id : null;
    }

    @Override
    public LuaWidget getParent() {
        return parent;
    }

    /** A container has no properties of its own beyond the common ones. */
    @Override
    public Hashtable getProperties() {
        return new Hashtable();
    }

    @Override
    public Object getProperty(String propertyName) {
        return getTable(propertyName);
    }

    @Override
    public String getType() {
        return "Form";
    }

    @Override
    public int getWidth() {
        // 0 until the view has been built.
        return view != null ? view.getWidth() : 0;
    }

    @Override
    public void handleOrientationChange(int orientation) {
        for (LuaWidget child : children) {
            child.handleOrientationChange(orientation);
        }
        if (view != null) {
            view.requestLayout();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        for (LuaWidget child : children) {
            child.setEnabled(enabled);
        }
        if (view != null) {
            view.setEnabled(enabled);
        }
    }

    @Override
    public void setFocus() {
        View v = getWidget();
        if (v != null) {
            v.requestFocus();
        }
    }

    @Override
    public void setFontColor(Object[] color) {
        for (LuaWidget child : children) {
            child.setFontColor(color);
        }
    }

    @Override
    public void setVisibility(boolean visible) {
        // The value is stored in the property table as well, so a view built later starts with the
        // same visibility.
        setTable(ATTR_VISIBLE, Boolean.valueOf(visible));
        if (view != null) {
            view.setVisibility(toVisibility(visible));
        }
    }

    @Override
    public void setWeight() {
        for (LuaWidget child : children) {
            child.setWeight();
        }
    }
}
