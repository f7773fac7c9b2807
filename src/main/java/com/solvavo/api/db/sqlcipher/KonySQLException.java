/*
 * Carries an Android SQLException; when one is present, the message, stack trace and toString all
 * come from it, and otherwise from the superclass.
 */
package com.solvavo.api.db.sqlcipher;

import com.solvavo.api.db.IKonySQLException;

import android.database.SQLException;

public class KonySQLException extends IKonySQLException {

	SQLException sqlExp = null;

	public KonySQLException(String msg) {
		super(msg);
	}

	/**
	 * Passes no message to the superclass, so the wrapped exception is the only source of text.
	 */
	public KonySQLException(SQLException sqlExp) {
		this.sqlExp = sqlExp;
	}

	public String getMessage() {
		if(sqlExp != null)
			return sqlExp.getMessage();
		else
			return super.getMessage();
	}

	public void printStackTrace() {
		if(sqlExp != null)
			sqlExp.printStackTrace();
		else
			super.printStackTrace();
	}

	public String toString() {
		if(sqlExp != null)
			return sqlExp.toString();
		else
			return super.toString();
	}

}
