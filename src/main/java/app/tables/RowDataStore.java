/*
 * Declares the operations of a row data store over LuaTable-backed rows: adding, appending,
 * replacing, inserting, updating and removing items, setting cells and item properties, merging
 * tables, and exposing the rows, data and state tables. Many methods take a parent LuaTable and an
 * index.
 */
package app.tables;

import com.solvavo.vm.LuaTable;

import java.util.Vector;

public interface RowDataStore {
    /**
     * Interface fields are implicitly public, static and final, so this key string is a constant
     * shared by every implementer.
     */
    static final String AUTOGROW_MODE_KEY = "autogrowMode";

    void addItems(Object[] items);

    void replaceItems(Object[] items);

    void updateItem(LuaTable parent, int index, Object table);

    void insertItem(LuaTable parent, int index, Object table);

    void setItemAt(int index, Object table);

    void removeItem(Object index);

    void removeRow(int rowName);

    void setData(LuaTable parent, Object table);

    LuaTable mergeTables(LuaTable dataTable, LuaTable rows);

    void addRow(LuaTable parent, Object table);

    void setRows(Vector<FormWidget> rows);

    void setAllRows(Vector<FormWidget> rows);

    void setCellValue(LuaTable parent, int index, int key, Object table);

    void setCellAt(LuaTable parent, int index, int key, Object table);

    void putEntry(Object index, Object table);

    LuaTable getCellsInRange(int index, int table);

    void clearItem(LuaTable parent, int index);

    void clearRows();

    int countItems(Object[] items);

    void setItemProperty(int index, int key, Object table);

    LuaTable getRowsTable();

    void selectRow(LuaTable parent, int table);

    LuaTable getDataTable();

    LuaTable getStateTable();

    void appendItems(Object []array);
}
