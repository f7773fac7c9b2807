/*
 * Adapts a SQLCipher Cursor to the IKonySQLCursor interface, passing navigation and column reads
 * straight through. The is* type checks cast to AbstractWindowedCursor, so callers should check
 * isInstanceOfAbstractWindowedCursor first, or those checks throw ClassCastException.
 */
package com.solvavo.api.db.sqlcipher;

import com.solvavo.api.db.IKonySQLCursor;

import net.sqlcipher.AbstractWindowedCursor;
import net.sqlcipher.Cursor;

public class KonySQLCursor implements IKonySQLCursor {
	private Cursor cursor;
	/**
	 * Set once in the constructor and never changed afterwards.
	 */
	boolean bIsInstanceOfAbstractWindowedCursor = true;

	public KonySQLCursor(Cursor cursor) {
		this.cursor = cursor;
		if (!(cursor instanceof AbstractWindowedCursor)) {
			bIsInstanceOfAbstractWindowedCursor = false;
		}
	}

	public void close() {
		cursor.close();
	}

	public Object getBlob(int i) {
		return cursor.getBlob(i);
	}

	public int getColumnCount() {
		return cursor.getColumnCount();
	}

	public int getColumnIndex(String name) {
		return cursor.getColumnIndex(name);
	}

	public String getColumnName(int i) {
		return cursor.getColumnName(i);
	}

	public int getCount() {
		return cursor.getCount();
	}

	/**
	 * A numeric column yields a Double; otherwise the text is parsed, so "3.5" gives 3.5 while
	 * "abc" comes back as the String "abc".
	 */
	public Object getFloat(int i) {
		Object val;
		try {
			double dVal = cursor.getDouble(i);
			val = new Double(dVal);
			
		} catch (Exception e) {
			
			val = cursor.getString(i);
			try {
				double dVal = Double.parseDouble((String)val);
				val = new Double(dVal); 
			} catch (Exception e1) {
			}
		
		}
		return val ; 
	}

	/**
	 * Always reads the column as text, so the result is a Double rather than a Long: "42" gives
	 * 42.0. Unparsable text is returned as the String, and a null column returns null because
	 * parseDouble(null) throws and is caught.
	 */
	public Object getLong(int i) {
		Object val  = cursor.getString(i);
		try {
			double dVal = Double.parseDouble((String)val);
			val = new Double(dVal); 
		} catch (Exception e1) {
		}
		return val;
	}

	public String getString(int i) {
		return cursor.getString(i);
	}

	public boolean isBlob(int i) {
		return ((AbstractWindowedCursor) cursor).isBlob(i);
	}

	public boolean isFloat(int i) {
		return ((AbstractWindowedCursor) cursor).isFloat(i);
	}

	public boolean isInstanceOfAbstractWindowedCursor() {
		return bIsInstanceOfAbstractWindowedCursor;
	}

	public boolean isLong(int i) {
		return ((AbstractWindowedCursor) cursor).isLong(i);
	}

	public boolean isNull(int i) {
		return ((AbstractWindowedCursor) cursor).isNull(i);
	}

	public boolean isString(int i) {
		return ((AbstractWindowedCursor) cursor).isString(i);
	}

	public boolean moveToFirst() {
		return cursor.moveToFirst();
	}

	public boolean moveToNext() {
		return cursor.moveToNext();
	}

}
