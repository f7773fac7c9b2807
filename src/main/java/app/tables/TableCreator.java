/*
 * Builds a script-side LuaTable for an Android view and its form widget.
 */
package app.tables;

import android.view.View;

import com.solvavo.vm.LuaTable;

public interface TableCreator {
    LuaTable createTable(View view, FormWidget formWidget, boolean flag);
}
