package app.tables;

import com.solvavo.vm.LuaNil;
import com.solvavo.vm.LuaTable;

/** Script arguments as one script value for the JavaScript engine: a table listing them in order. */
public final class Converter {
	private Converter() {
	}

	public static Object toJsValue(Object[] args) {
		LuaTable table = new LuaTable();
		for (int i = 0; args != null && i < args.length; i++) {
			table.add(args[i] == null ? LuaNil.nil : args[i]);
		}
		return table;
	}
}
