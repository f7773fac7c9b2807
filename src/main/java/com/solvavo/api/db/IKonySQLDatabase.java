package com.solvavo.api.db;

/**
 * A database the script database API works on, whatever engine is behind it (Android's own SQLite
 * or the encrypted one).
 */
public interface IKonySQLDatabase {

	void beginTransaction();

	void close();

	IKonySQLStatement compileStatement(String sql);

	void endTransaction();

	void execSQL(String sql);

	void execSQL(String sql, Object[] bindArgs);

	int getLastChangeCount();

	int getVersion();

	IKonySQLDatabase openDatabase(String path, String key, boolean readOnly);

	IKonySQLDatabase openOrCreateDatabase(String path, String key);

	IKonySQLCursor rawQuery(String sql, String[] selectionArgs);

	void setTransactionSuccessful();
}
