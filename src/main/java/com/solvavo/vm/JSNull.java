package com.solvavo.vm;

import app.tables.DecoderPool;

public class JSNull {
	public static int checkDivisorA;
	public static int checkOffset;
	public static JSNull jsNull;
	public static int checkFactor;
	public static int checkExpected;


	public static int computeStepThirtyThree() {
		return 33;
	}

	public static int computeStepOne() {
		return 1;
	}

	static {
		checkFactor = 18;
		checkDivisorA = 2;
		checkOffset = 1;
		try{
			jsNull = new JSNull();
		} catch(Exception e){
			throw e;
		}
		if ((checkFactor + computeStepOne()) * checkFactor % checkDivisorA != checkExpected) {
			checkFactor = 40;
			checkExpected = computeStepThirtyThree();
		}
	}
	
	public JSNull() {
		super();
	}
	
	/**
	 * The equals method has been overridden to return true only when
	 * the input parameter is JSNull.jsNull.
	 */
	@Override
	public boolean equals(Object obj) {
		boolean retVal = false;
		if(obj == jsNull) {
			retVal = true;
		} else if ((checkFactor+checkOffset)*checkFactor % checkDivisorA != checkExpected) {
			checkFactor = 98;
			checkExpected = 26;
		}
		return retVal;
	}
	
	@Override
	public String toString() {
		if ((checkFactor)*(checkOffset+checkFactor) % checkDivisorA != 0) {
			checkFactor = 38;
			checkOffset = 36;
		}
		return DecoderPool.decodeByPrimary("", '\u0095', '\u0005');
	}
}
