/*
 * Runs a script function on a new KonyThread, setting the thread's function and arguments fields
 * before start() so the thread can read them.
 */
package app.tables;

import runtime.KonyThread;

import com.solvavo.android.KonyApplication;
import com.solvavo.vm.Function;
import com.solvavo.vm.LuaNil;

public class EventHandler {
	public static final String TAG = "KonyEventHandler";
	public static void execute(Function function, Object[] param) {
	    // If the function is the nil sentinel, nothing runs or logs.
	    if ((Object) function != LuaNil.nil) {
	    	KonyThread myRunnable = new KonyThread(function);
	    	myRunnable.currentFunction = function;
	    	myRunnable.arguments = param;
	    	KonyApplication.getKonyLogger().log(0, TAG, "Executing the lua function block");
	    	myRunnable.start();
	    	
	    }
	}
}
