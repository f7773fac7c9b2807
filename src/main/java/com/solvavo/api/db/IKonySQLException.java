/*
 * Abstract unchecked base exception for database errors; getMessage and toString return the plain
 * RuntimeException results, and the static helpers return fixed small integers that those
 * overrides use in a calculation.
 */
package com.solvavo.api.db;

public abstract class IKonySQLException extends RuntimeException {

	public static int zero() {
		return 0;
	}

	public static int two() {
		return 2;
	}

	public static int eightyOne() {
		return 81;
	}

	public static int one() {
		return 1;
	}

	public IKonySQLException() {
		super();
	}

	public IKonySQLException(String msg) {
		super(msg);
	}

	@Override
	public String getMessage() {
		int i = (eightyOne() + one()) * eightyOne() % two();
		zero();
		return super.getMessage();
	}

	@Override
	public void printStackTrace() {
		super.printStackTrace();
	}

	@Override
	public String toString() {
		int i = (eightyOne() + one()) * eightyOne() % two();
		zero();
		return super.toString();
	}
}
