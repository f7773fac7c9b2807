package com.solvavo.vm;

import com.solvavo.android.KonyMain;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import runtime.JsCallbackTask;
import runtime.ThreadHandler;
import app.tables.DecoderPool;

public class KonyJSException extends Exception {
	public Throwable javaException;
	public String fileName = null;
	public String message = null;
	public String sourceLine = null;
	public int lineNumber = -1;
	public int columnPos = -1;
	private long jsObject = 0;
	public String stackTrack = null;
	public KonyJSException(String jsString) {
		super(jsString);
		message = jsString;
		errorReporter = KonyMain.getWorkerHandler();
	}
	public KonyJSException(String actualMsg, String fileName, String sourceLine, String jsError, int line, int columnPos, String jsStackTrace) {
		super(actualMsg);
		this.fileName = fileName;
		this.sourceLine = sourceLine;
		this.message = jsError;	
		this.lineNumber = line;
		this.columnPos = columnPos;
		stackTrack = jsStackTrace;
		errorReporter = KonyMain.getWorkerHandler();
	}
	
	public static int computeStepZero() {
		return 0;
	}
	
	public static int computeStepOne() {
		return 1;
	}
	
	public static int computeStepTwo() {
		return 2;
	}
	
	public static int computeStepNineteen() {
		return 19;
	}
	
	@Override
	public void finalize() throws Throwable {
		super.finalize();
		if(jsObject!=0){
			if(this.errorReporter!=null){
				if ( this.errorReporter.isRunning() ) {
					this.errorReporter.post(new JsCallbackTask(this.jsObject));
				}
			}
		}
		
	}
	
	public void setJSObject(long object){
		jsObject = object;
	}
	
	public long getJSObject(){
		return jsObject;
	}
	
	@Override
	public String toString() {
		String str = "";
		if(fileName != null) {
			str +="" + fileName + DecoderPool.decodeByPrimary("", '\u0002', '\u0004');
		}
		if(lineNumber != -1) {
			str += lineNumber + DecoderPool.decode("-", '\u00b0', '\u00f0', '\u0003');
		}		
		if(sourceLine != null) {
			str += sourceLine + DecoderPool.decode("*", '\u00fa', '\u009b', '\0');
		} 
		if(message != null) {
			str += message;
		}
        
		return str;
	}
	private StackTraceElement parseStackTraceLine(String line){
		String className = 	DecoderPool.decodeByPrimary("", '\u00c5', '\u0002');
		String filePath = DecoderPool.decodeByPrimary("9", '\u00cb', '\u0001');
		String methodName = line;
		int lineNumber = 0;
		
		String[] split = line.split(DecoderPool.decodeByPrimary("", 'a', '\u0003'));
		
		if(split.length > 1) {
			methodName = split[split.length - 2];
			
			String[] location = split[split.length - 1].split(DecoderPool.decode("", '\u00c9', '\u0004', '\u0001'));
			
			if(location.length > 1) {
				String path;
				String lineText;
				if(location.length > 2) {
					path = location[location.length - 3];
					lineText = location[location.length - 2];
				} else {
					path = location[location.length - 2];
					lineText = null;
				}
				if(lineText != null) {
					try {
						lineNumber = Integer.parseInt(lineText);
					} catch(NumberFormatException e) {
						lineNumber = 0;
					}
				}
				split = path.split(DecoderPool.decodeByPrimary(",", '\u0080', '\u0004'));
				if(split.length > 1) {
					filePath = split[split.length - 1];
				} else {
				    filePath = split[0];
				}
			} else {
				filePath = location[0];
			}
		}
		return new StackTraceElement(className, methodName, filePath, lineNumber);
	}
	
	public Throwable getCoreException(){
		return javaException;
	}
	private StackTraceElement[] coreStackTrace = null;
	public void setCoreException(Throwable coreException){
		this.javaException = coreException;
		if(coreException != null)
		{
			StackTraceElement[] existingStackTraceElements = coreException.getStackTrace();
			List<StackTraceElement> list = new ArrayList<StackTraceElement>(Arrays.asList(existingStackTraceElements));
			if(stackTrack!= null)
			{
				String[] split = stackTrack.split(DecoderPool.decode("", 'C', '\u0094', '\u0002'));
				if(split.length > 1) {
			          for(String line: split){
			        	  list.add(parseStackTraceLine(line));
			          }  
				}else{
					list.add(parseStackTraceLine(stackTrack));
				}
			}else if(fileName != null && sourceLine != null){
				String[] split = fileName.split(DecoderPool.decode("\"", '\u001b', '\u00f0', '\u0001'));
				String file = fileName;
				if(split.length > 1) {
			    	file = split[split.length- 1];			    		  
				}
			    String methodName = sourceLine.replaceAll(DecoderPool.decode("", 'y', 'W', '\u0001'), "");
				
			    String className = 	DecoderPool.decodeByPrimary(",", '\u0004', '\0');
				
					
					split = methodName.split(DecoderPool.decode("", '\u00f5', '\u0081', '\0'));
					if(split.length > 1)
					{
						className = split[split.length - 2];
						methodName = split[split.length - 1];
						if(methodName.contains(DecoderPool.decodeByPrimary("", '\u00cf', '\u0003'))) {
							methodName = methodName.split(DecoderPool.decodeByPrimary("", '\u00bb', '\u0001'))[0];
						}
					}
				
				list.add(new StackTraceElement(className, methodName, file, lineNumber));
			}
			
			StackTraceElement[] array = new StackTraceElement[list.size()];
			coreStackTrace  = list.toArray(array);
		}
	}
	
	@Override
	public StackTraceElement[] getStackTrace(){
		if(coreStackTrace != null){
			return coreStackTrace;
		}
		return super.getStackTrace();
	}
	
	public String stackTrace(){
		return stackTrack;
	}
	
	public transient ThreadHandler errorReporter = null;
}
