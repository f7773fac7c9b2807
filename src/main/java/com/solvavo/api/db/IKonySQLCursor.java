/*
 * Columns are addressed by index, and getColumnIndex maps a name to one. getFloat, getLong and
 * getBlob return Object rather than primitives, and the move methods report success as a boolean.
 */
package com.solvavo.api.db;

/** The rows a query of an IKonySQLDatabase gives back. */
public interface IKonySQLCursor {

	void close();

	Object getBlob(int i);

	int getColumnCount();

	int getColumnIndex(String name);

	String getColumnName(int i);

	int getCount();

	Object getFloat(int i);

	Object getLong(int i);

	String getString(int i);

	boolean isBlob(int i);

	boolean isFloat(int i);

	boolean isInstanceOfAbstractWindowedCursor();

	boolean isLong(int i);

	boolean isNull(int i);

	boolean isString(int i);

	boolean moveToFirst();

	boolean moveToNext();
}
