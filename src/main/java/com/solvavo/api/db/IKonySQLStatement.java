package com.solvavo.api.db;

/** A compiled statement of an IKonySQLDatabase. */
public interface IKonySQLStatement {

	void bindObjectToProgram(int index, Object value);

	long executeInsert();

	int executeUpdateDelete(IKonySQLDatabase db, String query, Object[] bindValues);
}
