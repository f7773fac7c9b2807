package tables;

import com.solvavo.vm.Function;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaTable;

import java.util.Vector;

/**
 * The script's record table that RecordLibrary works on: rows (script values) kept in sections,
 * addressed by 0-based row and section indexes. Section 0 is used where a call names no section.
 * A call that takes a callback calls it (when it is a function) once the change is made.
 */
public class RecordTable {
    private final Vector<Vector<Object>> sections = new Vector<Vector<Object>>();

    private Vector<Object> section(int index) {
        if (index == this.sections.size()) {
            this.sections.add(new Vector<Object>());
        }
        if (index < 0 || index >= this.sections.size()) {
            throw new LuaError("section index out of range: " + index, 11001);
        }
        return this.sections.get(index);
    }

    private static void checkRow(int index, int limit) {
        if (index < 0 || index > limit) {
            throw new LuaError("row index out of range: " + index, 11001);
        }
    }

    private static void done(Object callback) {
        if (callback instanceof Function) {
            try {
                ((Function) callback).execute(new Object[0]);
            } catch (Exception e) {
                throw new LuaError(e.toString(), 11001);
            }
        }
    }

    /** Appends the rows to the last section. */
    public void addRecords(LuaTable rows, Object callback) {
        section(Math.max(this.sections.size() - 1, 0)).addAll(rows.list);
        done(callback);
    }

    /** Inserts the rows at a row index of section 0. */
    public void setRecords(LuaTable rows, int index) {
        setRecordRange(rows, index, 0, null);
    }

    /** Inserts the rows at a row index of a section. */
    public void setRecordRange(LuaTable rows, int index, int sectionIndex, Object callback) {
        Vector<Object> section = section(sectionIndex);
        checkRow(index, section.size());
        section.addAll(index, rows.list);
        done(callback);
    }

    /** Replaces all the rows with the given ones, in one section. */
    public void removeRecords(LuaTable rows, Object callback) {
        this.sections.clear();
        section(0).addAll(rows.list);
        done(callback);
    }

    /** Replaces the row at a row index of section 0. */
    public void clearRecords(LuaTable row, int index) {
        clearRecordRange(row, index, 0, null);
    }

    /** Replaces the row at a row index of a section. */
    public void clearRecordRange(LuaTable row, int index, int sectionIndex, Object callback) {
        Vector<Object> section = section(sectionIndex);
        checkRow(index, section.size() - 1);
        section.set(index, row);
        done(callback);
    }

    /** Removes all the rows and sections. */
    public void commitRecords(Object callback) {
        this.sections.clear();
        done(callback);
    }

    /** Removes the row at a row index of section 0. */
    public void selectRecords(int index) {
        selectRecordRange(index, 0, 1, null);
    }

    /** Removes count rows from a row index of a section. */
    public void selectRecordRange(int index, int sectionIndex, int count, Object callback) {
        Vector<Object> section = section(sectionIndex);
        checkRow(index, section.size() - 1);
        section.subList(index, Math.min(index + Math.max(count, 0), section.size())).clear();
        done(callback);
    }

    /** Inserts a section holding the rows at a section index. */
    public void updateRecords(LuaTable rows, int sectionIndex, Object callback) {
        if (sectionIndex < 0 || sectionIndex > this.sections.size()) {
            throw new LuaError("section index out of range: " + sectionIndex, 11001);
        }
        this.sections.add(sectionIndex, new Vector<Object>(rows.list));
        done(callback);
    }

    /** Removes count sections from a section index. */
    public void updateRecordAt(int sectionIndex, int count, Object callback) {
        if (sectionIndex < 0 || sectionIndex >= this.sections.size()) {
            throw new LuaError("section index out of range: " + sectionIndex, 11001);
        }
        this.sections.subList(sectionIndex, Math.min(sectionIndex + Math.max(count, 0), this.sections.size())).clear();
        done(callback);
    }

    /** Replaces the rows of the section at a section index. */
    public void deleteRecords(LuaTable rows, int sectionIndex, Object callback) {
        Vector<Object> section = section(sectionIndex);
        section.clear();
        section.addAll(rows.list);
        done(callback);
    }

    /** The number of rows in all sections. */
    public Double countRecords() {
        int count = 0;
        for (Vector<Object> section : this.sections) {
            count += section.size();
        }
        return (double) count;
    }

    /** The index of the last row counted over all sections, -1 when there is none. */
    public Double lastRecordId() {
        return countRecords() - 1;
    }

    /** Replaces the rows of a section from a row index on with the given rows. */
    public void moveRecords(LuaTable rows, int index, int sectionIndex) {
        Vector<Object> section = section(sectionIndex);
        checkRow(index, section.size());
        section.subList(index, Math.min(index + rows.list.size(), section.size())).clear();
        section.addAll(index, rows.list);
    }

    /** Replaces everything with the given sections, each a table of rows. */
    public void resetRecords(LuaTable sectionTables) {
        this.sections.clear();
        for (Object rows : sectionTables.list) {
            this.sections.add(rows instanceof LuaTable ? new Vector<Object>(((LuaTable) rows).list) : new Vector<Object>());
        }
    }
}
