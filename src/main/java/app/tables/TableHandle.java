package app.tables;

import com.solvavo.vm.Function;
import com.solvavo.vm.LuaNil;
import com.solvavo.vm.LuaTable;

import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The native side of a script data table that TableLibrary works on: its rows (script tables),
 * a list of names, a text, the functions bound to keys, and a row limit (0 for none). In unique
 * mode a name is held once.
 */
public class TableHandle {
	private final Vector<Object> rows = new Vector<Object>();
	private final Vector<String> names = new Vector<String>();
	private final StringBuilder text = new StringBuilder();
	private final Hashtable<Object, Object> bindings = new Hashtable<Object, Object>();
	private final Hashtable<Object, LuaTable> flagged = new Hashtable<Object, LuaTable>();
	private int limit;
	private boolean unique;

	public synchronized void configure(int indexLimit, boolean mode) {
		limit = indexLimit;
		unique = mode;
		trim();
	}

	private void trim() {
		while (limit > 0 && rows.size() > limit) {
			rows.removeElementAt(rows.size() - 1);
		}
	}

	private static boolean isNil(Object value) {
		return value == null || value == LuaNil.nil;
	}

	/** The rows of the table's list part; with skipNil, nil entries are left out. */
	public synchronized void loadTable(LuaTable source, boolean replace, boolean skipNil) {
		if (replace) {
			rows.clear();
		}
		for (Object row : source.list) {
			if (!skipNil || !isNil(row)) {
				rows.add(row);
			}
		}
		trim();
	}

	/** Adds the table's rows at the end, or at the start when atEnd is false. */
	public synchronized void addEntries(LuaTable table, boolean atEnd) {
		rows.addAll(atEnd ? rows.size() : 0, table.list);
		trim();
	}

	public synchronized void addName(String name) {
		if (!unique || !names.contains(name)) {
			names.add(name);
		}
	}

	public synchronized void removeName(String name) {
		names.remove(name);
	}

	public synchronized void initTable(LuaTable table) {
		clear();
		if (table != null) {
			loadTable(table, true, true);
		}
	}

	/** The rows, names and text as a script table: rows at 1..n, names and text under their keys. */
	public synchronized LuaTable readValue() {
		LuaTable value = new LuaTable();
		for (Object row : rows) {
			value.add(row);
		}
		LuaTable nameTable = new LuaTable();
		for (String name : names) {
			nameTable.add(name);
		}
		value.setTable("names", nameTable);
		value.setTable("text", text.toString());
		return value;
	}

	public synchronized void clear() {
		rows.clear();
		names.clear();
		text.setLength(0);
		bindings.clear();
		flagged.clear();
	}

	public synchronized void loadEntries(LuaTable table, boolean replace) {
		loadTable(table, replace, false);
	}

	/** Sets rows at the positions (1-based) the table's keys give; appendAtEnd adds those past the end. */
	public synchronized void setEntries(LuaTable table, boolean appendAtEnd) {
		for (Object key : table.getKeys()) {
			if (key instanceof Number) {
				int i = ((Number) key).intValue() - 1;
				if (i >= 0 && i < rows.size()) {
					rows.setElementAt(table.getTable(key), i);
				} else if (appendAtEnd && i >= rows.size()) {
					rows.add(table.getTable(key));
				}
			}
		}
		trim();
	}

	public synchronized void addText(String value) {
		text.append(value);
	}

	/** Removes the rows at the positions (1-based) the table lists. */
	public synchronized void removeEntries(LuaTable positions) {
		Vector<Integer> indexes = new Vector<Integer>();
		for (Object position : positions.list) {
			if (position instanceof Number) {
				int index = ((Number) position).intValue() - 1;
				if (!indexes.contains(index)) {
					indexes.add(index);
				}
			}
		}
		Collections.sort(indexes, Collections.reverseOrder());
		for (int i : indexes) {
			if (i >= 0 && i < rows.size()) {
				rows.removeElementAt(i);
			}
		}
	}

	/** Sets each key of the table in every row that is a table. */
	public synchronized void mergeEntries(LuaTable values) {
		for (Object row : rows) {
			if (row instanceof LuaTable) {
				for (Object key : values.getKeys()) {
					((LuaTable) row).setTable(key, values.getTable(key));
				}
			}
		}
	}

	/** Removes the listed keys from every row that is a table. */
	public synchronized void unsetEntries(LuaTable keys) {
		for (Object row : rows) {
			if (row instanceof LuaTable) {
				for (Object key : keys.list) {
					((LuaTable) row).setTable(key, LuaNil.nil);
				}
			}
		}
	}

	/** Sorts the rows by the keys the table lists, in order; numbers before texts. */
	public synchronized void sortEntries(final LuaTable order) {
		Collections.sort(rows, new Comparator<Object>() {
			@Override
			public int compare(Object a, Object b) {
				for (Object key : order.list) {
					Object x = a instanceof LuaTable ? ((LuaTable) a).getTable(key) : LuaNil.nil;
					Object y = b instanceof LuaTable ? ((LuaTable) b).getTable(key) : LuaNil.nil;
					int c;
					if (x instanceof Number && y instanceof Number) {
						c = Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
					} else if (x instanceof Number) {
						c = -1;
					} else if (y instanceof Number) {
						c = 1;
					} else {
						c = String.valueOf(x).compareTo(String.valueOf(y));
					}
					if (c != 0) {
						return c;
					}
				}
				return 0;
			}
		});
	}

	/** Inserts the table's rows at the positions (1-based) of their keys. */
	public synchronized void putEntries(LuaTable table) {
		for (Object key : table.getKeys()) {
			if (key instanceof Number) {
				int i = Math.max(0, Math.min(rows.size(), ((Number) key).intValue() - 1));
				rows.insertElementAt(table.getTable(key), i);
			}
		}
		trim();
	}

	public synchronized void replaceEntries(LuaTable table) {
		loadTable(table, true, false);
	}

	/** Keeps (flag true) or drops (flag false) the listed rows as flagged. */
	public synchronized void bindFlagged(boolean flag, LuaTable table) {
		for (Object key : table.list) {
			if (flag) {
				flagged.put(key, table);
			} else {
				flagged.remove(key);
			}
		}
	}

	/** Binds a function to a key (a nil key binds the default); a null function unbinds it. */
	public synchronized void bind(Object key, Object function) {
		Object k = isNil(key) ? LuaNil.nil : key;
		if (function instanceof Function) {
			bindings.put(k, function);
		} else {
			bindings.remove(k);
		}
	}

	public synchronized void appendEntries(LuaTable table) {
		addEntries(table, true);
	}

	/** Removes the rows equal to the listed values. */
	public synchronized void dropEntries(LuaTable values) {
		for (Object value : values.list) {
			rows.removeAll(Collections.singleton(value));
		}
	}
}
