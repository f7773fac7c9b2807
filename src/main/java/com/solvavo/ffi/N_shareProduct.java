/*
 * Exposes one script-callable function, invokeShare, under the "shareProduct" namespace. Execute
 * requires exactly one argument, turns script nil or null into Java null, and hands it to a static
 * share call, then returns nil with status 0.
 */
package com.solvavo.ffi;

import com.wellato.shareproject.Share;
import com.solvavo.libintf.JSLibrary;
import com.solvavo.libintf.Library;
import com.solvavo.vm.LuaNil;

public class N_shareProduct extends JSLibrary {
	String methods[] = { invokeShare };
	Library libs[] = null;

	public Library[] getClasses() {
		libs = new Library[0];
		return libs;
	}

	// Constants
	public static final String invokeShare = "invokeShare";

	public Object[] execute(int methodIndex, Object[] params) {
		Object[] ret = null;

		int paramLength = params.length;

		switch (methodIndex) {
		case 0:
			if (paramLength != 1) {
				return new Object[] { new Double(100), "Invalid Params" };
			}
			// A non-nil argument is cast to String, so a script value of another type throws
			// ClassCastException here.
			ret = invokeShare((params[0] != null && params[0] != LuaNil.nil) ? (java.lang.String) (params[0]) : null);
			break;
		}

		// Any index other than 0 returns null.
		return ret;
	}

	public String[] getMethods() {
		return methods;
	}

	public String getNameSpace() {
		return "shareProduct";
	}

	public final Object[] invokeShare(final java.lang.String param1) {
		Share.invokeShare(param1);
		return new Object[] { LuaNil.nil, new Double(0) };
	}

}
