package app.tables;

import com.solvavo.android.KonyApplication;
import com.solvavo.vm.LuaNil;
import com.solvavo.vm.LuaTable;

import java.util.Vector;

/**
 * The log lines scripts write through LoggingLibrary2: each written line goes to the app logger
 * and is kept; scripts read back all lines, the last one, or how many there are.
 */
public final class ArgUtils {
	private static final Vector<String> lines = new Vector<String>();

	private ArgUtils() {
	}

	/** Writes the arguments as one line. */
	public static void readFirst(Object[] args) {
		StringBuilder line = new StringBuilder();
		for (int i = 0; args != null && i < args.length; i++) {
			line.append(i > 0 ? " " : "").append(args[i]);
		}
		KonyApplication.getKonyLogger().log(1, "ScriptLog", line.toString());
		lines.add(line.toString());
	}

	/** All lines written, oldest first. */
	public static Object readSecond(Object[] args) {
		LuaTable table = new LuaTable();
		for (String line : new Vector<String>(lines)) {
			table.add(line);
		}
		return table;
	}

	/** The last line written, nil when none. */
	public static Object readThird(Object[] args) {
		return lines.isEmpty() ? LuaNil.nil : lines.lastElement();
	}

	/** How many lines were written. */
	public static Object readFourth(Object[] args) {
		return (double) lines.size();
	}
}
