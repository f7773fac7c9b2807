/*
 * A singleton JSTable that maps widget ids to their LuaTables. indexTable adds every child of a
 * table, keyed by its ATTR_ID. releaseAll walks the stored entries and cleans up the cached
 * widgets.
 */
package app.tables;

import com.solvavo.api.ui.LuaWidget;
import com.solvavo.js.api.JSTable;
import com.solvavo.vm.LuaTable;

import java.util.Vector;

public class WidgetTableRegistry extends JSTable{ //maps widgetID to corresponding luaTable

    private static WidgetTableRegistry instance = null;

    private WidgetTableRegistry() {
    }

    public static WidgetTableRegistry getInstance() {
        if(instance == null) {
            instance = new WidgetTableRegistry();
        }
        return instance;
    }

    public void indexTable(LuaTable kvMap) {
        // Every element of the list must be a LuaTable, or the cast below throws.
        Vector list = kvMap.list;
        int length = list.size();

        LuaTable child;
        for(int i = 0; i < length; ++i) {
            child = (LuaTable)list.get(i);
            super.setTable(child.getTable(LuaWidget.ATTR_ID), child);
        }

    }

    public void releaseAll() {
        while(this.enumeration.hasMoreElements()) {
            Object obj = super.getTable(this.enumeration.nextElement());
            // Values that are not CachedWidget instances are left untouched, and no entries are
            // removed.
            if (obj instanceof CachedWidget) {
                CachedWidget widget = (CachedWidget)obj;
                widget.active = false;
                widget.cleanup();
            }
        }
        // Resetting lets the next releaseAll walk the entries again from the start.
        this.enumeration.reset();
    }
}
