package app.tables;

import com.solvavo.js.api.KonyJSObject;
import com.solvavo.vm.Function;
import com.solvavo.vm.LuaTable;

/**
 * An action request of the scripts on an instance (JsBridgeLibrary): made with the instance and
 * a table of its event and error functions. Running it calls the event functions with the
 * instance; failing it calls the error functions; cancelling drops both.
 */
public class ActionObject extends KonyJSObject {
	private LibInstance instance;
	private LuaTable functions;

	public ActionObject(Object[] params, long jsObject) {
		this.jsObject = jsObject;
		this.instance = params != null && params.length > 0 && params[0] instanceof LibInstance ? (LibInstance) params[0] : null;
		this.functions = params != null && params.length > 1 && params[1] instanceof LuaTable ? (LuaTable) params[1] : null;
	}

	private void callAll(boolean events, Object... args) {
		if (functions == null) {
			return;
		}
		Object[] keys = functions.getKeys();
		// the table holds the event function first and the error function after it
		for (int i = 0; i < keys.length; i++) {
			Object fn = functions.getTable(keys[i]);
			if (fn instanceof Function && (i == 0) == events) {
				ListenerHolder.call((Function) fn, args);
			}
		}
	}

	/** Runs the action: the event function and the instance's handlers get the instance. */
	public void invokeFirst() {
		callAll(true, instance);
		if (instance != null) {
			for (Function handler : instance.getHandlers()) {
				ListenerHolder.call(handler, instance);
			}
		}
	}

	/** Fails the action: the error function gets the instance. */
	public void invokeSecond() {
		callAll(false, instance);
	}

	/** Cancels the action. */
	public void invokeThird() {
		functions = null;
		instance = null;
	}
}
