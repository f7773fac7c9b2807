package com.solvavo.vm;


import app.tables.FunctionPrototype;
import app.tables.DecoderPool;
import com.solvavo.android.KonyMain;

public class LuaError extends RuntimeException {
	private int errorCode;
	private String errorName;
	private String errorMessage;
	private StackTraceElement[] stackTraceElements = null;
	
	public LuaError(final int errorCode, final String errorName, final String errorMessage) {
		this.errorCode = errorCode;
		this.errorName = errorName;
		this.errorMessage = KonyMain.isDebugMode() ? (errorMessage + describeSource()) : errorMessage;
	}
	
	@Deprecated
	public LuaError(final String errorMessage, final int errorCode) {
		this.errorCode = errorCode;
		this.errorMessage = (KonyMain.isDebugMode() ? (errorMessage + describeSource()) : errorMessage);
	}
	
	public static int computeStepZero() {
		return 0;
	}
	
	public static int computeStepFiftyFive() {
		return 55;
	}
	
	public static int computeStepOne() {
		return 1;
	}
	
	public static int computeStepTwo() {
		return 2;
	}
	
	private String describeSource() {
	    String retStr = "";
	    if (FunctionPrototype.currentFrame != null) {
	        int line = FunctionPrototype.currentLine;
	        retStr = DecoderPool.decodeByPrimary("", '\u00bf', '\u0005') + line;
	        String sourceName = FunctionPrototype.currentFrame.sourceName;
	        retStr += DecoderPool.decode("", '\u00a3', '\u00a7', '\u0002') + sourceName;
	    }
	    return retStr;
	}

	public void setStackTraceElements(StackTraceElement[] stackTraceElements) {
		this.stackTraceElements = stackTraceElements;
	}
	
	public void appendMessage(String msg) {
		errorMessage += msg;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public String getErrorName() {
		return errorName;
	}

	@Override
	public String getMessage() {
		return DecoderPool.decode("", '6', 'S', '\u0002') + errorCode + DecoderPool.decodeByPrimary("", '8', '\u0002') + errorName + DecoderPool.decode("", '\u00fd', '\u00fe', '\u0001') + errorMessage;
	}
	
	@Override
	public StackTraceElement[] getStackTrace() {
		if (stackTraceElements != null)
			return stackTraceElements;
		else
			return super.getStackTrace();
	}
	
	@Override
	public String toString() {
		return getMessage();
	}
}
