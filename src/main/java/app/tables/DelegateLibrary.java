package app.tables;

import android.os.Handler;
import android.os.Looper;

import com.solvavo.libintf.Library;
import com.solvavo.vm.Function;
import com.solvavo.vm.LuaError;

/**
 * Runs a script function for the script: at once (returning its results), later on the main
 * thread, or after a delay in milliseconds (the second argument); the rest of the arguments are
 * the function's.
 */
public class DelegateLibrary implements Library {
	private static final String[] methods = {"call", "post", "postDelayed"};

	@Override
	public Object[] execute(int index, Object[] args) {
		if (args == null || args.length < 1 || !(args[0] instanceof Function)) {
			throw new LuaError(100, "Error", "Invalid argument: a function is expected");
		}
		final Function function = (Function) args[0];
		int first = index == 2 ? 2 : 1;
		final Object[] callArgs = new Object[Math.max(args.length - first, 0)];
		System.arraycopy(args, args.length - callArgs.length, callArgs, 0, callArgs.length);
		if (index == 0) {
			try {
				return function.execute(callArgs);
			} catch (LuaError e) {
				throw e;
			} catch (Exception e) {
				throw new LuaError(String.valueOf(e.getMessage()), 605);
			}
		}
		long delay = index == 2 && args.length > 1 && args[1] instanceof Number ? ((Number) args[1]).longValue() : 0;
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				try {
					function.execute(callArgs);
				} catch (Exception e) {
					android.util.Log.e("DelegateLibrary", "delegated function failed", e);
				}
			}
		}, delay);
		return null;
	}

	@Override
	public String[] getMethods() {
		return methods;
	}

	@Override
	public String getNameSpace() {
		return "delegate";
	}
}
