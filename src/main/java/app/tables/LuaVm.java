package app.tables;

import com.solvavo.libintf.Library;
import com.solvavo.libintf.LibraryWithConstants;
import com.solvavo.vm.Function;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaTable;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

import runtime.ExecutionStack;

/**
 * The Java script VM: loads the app's compiled script, gives it the libraries (each a global
 * table under its name space holding its functions and constants), runs it, and finds the
 * script's global functions.
 */
public class LuaVm {
	private final Function main;
	private EventListener listener;
	private Function callback;

	/**
	 * Reads the compiled script from the stream and registers the libraries. With keepGlobals
	 * false the scripts start from empty globals.
	 */
	public LuaVm(DataInputStream in, Library[] libraries, EventListener listener, boolean keepGlobals) throws IOException {
		if (!keepGlobals) {
			LuaInterpreter.namedValues = new Hashtable();
		}
		FunctionPrototype prototype = new FunctionPrototype();
		try {
			FunctionLoader.readHeader(in);
			FunctionLoader.readInto(prototype, in);
		} finally {
			in.close();
		}
		main = new Function(prototype, true);
		main.upvalues = new runtime.Upvalue[0];
		this.listener = listener;
		for (Library library : libraries) {
			registerLibrary(library);
		}
	}

	public void setListener(EventListener listener) {
		this.listener = listener;
	}

	/** A function run once the script has run (null for none). */
	public void setCallback(Function callback) {
		this.callback = callback;
	}

	/** Each function of the library as a field of the table named by its name space, and its constants. */
	public void registerLibrary(Library library) {
		String nameSpace = library.getNameSpace();
		Object existing = LuaInterpreter.namedValues.get(nameSpace);
		LuaTable table = existing instanceof LuaTable ? (LuaTable) existing : new LuaTable();
		String[] methods = library.getMethods();
		for (int i = 0; methods != null && i < methods.length; i++) {
			table.setTable(methods[i], new Function(new JavaFunctionWrapper(library, i), false));
		}
		if (library instanceof LibraryWithConstants) {
			Hashtable constants = ((LibraryWithConstants) library).getConstants();
			if (constants != null) {
				for (Enumeration keys = constants.keys(); keys.hasMoreElements();) {
					Object key = keys.nextElement();
					table.setTable(key, constants.get(key));
				}
			}
		}
		LuaInterpreter.namedValues.put(nameSpace, table);
	}

	/** Runs the script's main chunk, then the callback; a script error goes to the listener. */
	public void start() {
		try {
			LuaInterpreter.create(new ExecutionStack()).call(main, new Object[0]);
			if (callback != null) {
				callback.execute(new Object[0]);
			}
		} catch (LuaError e) {
			if (listener == null) {
				throw e;
			}
			listener.onError(e);
		} catch (Exception e) {
			LuaError error = new LuaError(String.valueOf(e.getMessage()), 605);
			if (listener == null) {
				throw error;
			}
			listener.onError(error);
		}
	}

	/** The global function of that name, or null. */
	public Function getFunction(String name) {
		Object value = LuaInterpreter.namedValues.get(name);
		return value instanceof Function ? (Function) value : null;
	}
}
