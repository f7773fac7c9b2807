/*
 * Wraps a compiled SQLCipher statement, turning SQLException into KonySQLException.
 */
package com.solvavo.api.db.sqlcipher;

import android.os.Build;

import com.solvavo.api.db.IKonySQLDatabase;
import com.solvavo.api.db.IKonySQLStatement;

import net.sqlcipher.DatabaseUtils;
import android.database.SQLException;
import net.sqlcipher.database.SQLiteStatement;

public class KonySQLStatement implements IKonySQLStatement {

	SQLiteStatement stmt = null;

	public KonySQLStatement(SQLiteStatement stmt) {
		this.stmt = stmt;
	}

	public void bindObjectToProgram(int index, Object value) {
		DatabaseUtils.bindObjectToProgram(stmt, index, value);		
	}

	public long executeInsert() {
		try {
			return stmt.executeInsert();
		}
		catch(SQLException sqle) {
			throw new KonySQLException(sqle);
		}
	}

	/**
	 * From Honeycomb on, binds bindValues to the compiled statement using 1-based indices ({a, b}
	 * binds a to 1 and b to 2) and returns the executed change count. On older versions it ignores
	 * stmt and runs query through db.execSQL, then reads the count from db.getLastChangeCount.
	 */
	public int executeUpdateDelete(IKonySQLDatabase db, String query, Object bindValues[]) {
		try {
			int lastChanges = 0;

			if (KonySQLDatabase.mSDKVersion >= Build.VERSION_CODES.HONEYCOMB) {
				if (null != bindValues) {
					int i = 0;
					for (Object value : bindValues) {
						bindObjectToProgram(i + 1, value);
						i++;
					}
				}
				lastChanges = stmt.executeUpdateDelete();
			}
			else {
				if (null != bindValues)
					db.execSQL(query, bindValues);
				else
					db.execSQL(query);

				lastChanges = db.getLastChangeCount();
			}
			return lastChanges;
		}
		catch(SQLException sqle) {
			throw new KonySQLException(sqle);
		}
	}

}
