/*
 * Keeps one shared table of Lua widget tables keyed by their ATTR_ID value. registerTables fills
 * it, and cleanupAll sweeps it to deactivate and clean each CachedWidget entry.
 */
package app.tables;

import com.solvavo.api.ui.LuaWidget;
import com.solvavo.js.api.JSTable;
import com.solvavo.vm.LuaTable;

import java.util.Vector;

public class TableRegistry extends JSTable {
    private static TableRegistry instance;

    private TableRegistry() {
    }

    public static TableRegistry getInstance() {
        if (instance == null) {
            instance = new TableRegistry();
        }
        return instance;
    }

    public void cleanupAll() {
        // Walks every key of the inherited enumeration, and entries that are not a CachedWidget
        // are left untouched.
        while (enumeration.hasMoreElements()) {
            Object obj = super.getTable(enumeration.nextElement());
            if (obj instanceof CachedWidget) {
                CachedWidget cachedWidget = (CachedWidget) obj;
                cachedWidget.active = false;
                cachedWidget.cleanup();
            }
        }
        // Rewinds the enumeration so that a later sweep starts again from the first entry.
        enumeration.reset();
    }

    public void registerTables(LuaTable luaTable) {
        Vector list = luaTable.list;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            LuaTable item = (LuaTable) list.get(i);
            super.setTable(item.getTable(LuaWidget.ATTR_ID), item);
        }
    }
}
