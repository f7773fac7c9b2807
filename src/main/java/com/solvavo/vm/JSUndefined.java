package com.solvavo.vm;

import app.tables.DecoderPool;

public class JSUndefined {
	public static int checkOffsetU;
	public static int checkDivisorU;
	public static JSUndefined jsUndefined;
	public static int checkFactorU;
	public static int checkExpectedU;


	public static int computeStepTwentyFive() {
		return 25;
	}

	static {
		checkFactorU = 25;
		checkOffsetU = 1;
		checkDivisorU = 2;
		jsUndefined = new JSUndefined();
		if ((checkFactorU+checkOffsetU) * checkFactorU % checkDivisorU != checkExpectedU) {
			checkFactorU = computeStepTwentyFive();
			checkExpectedU = computeStepTwentyFive();
		}
	}
	
	public JSUndefined() {
		super();
	}
	
	@Override
	public boolean equals(Object obj) {
		if(obj == jsUndefined) {
			return true;
		} else {
			if ((checkFactorU+checkOffsetU) * checkFactorU % checkDivisorU != checkExpectedU) {
				checkFactorU = computeStepTwentyFive();
				checkExpectedU = 85;
			}
			return false;
		}
	}
	
	@Override
	public String toString() {
		return DecoderPool.decodeByPrimary("", '\u00aa', '\u0001');
	}
}
