package app.tables;

import android.content.SharedPreferences;

import com.solvavo.android.KonyMain;
import com.solvavo.vm.LuaNil;
import com.solvavo.vm.LuaTable;

import java.util.ArrayList;
import java.util.Map;

/**
 * The items BridgeLibrary2 keeps for scripts in the app's preferences: a key ("group/name")
 * with a text value. Items are saved, updated (only those present), looked up, listed and
 * removed; groups are the parts of the keys before the slash, types the kinds of value held.
 */
public class DataSource {
	private final SharedPreferences store = KonyMain.getAppContext().getSharedPreferences("BridgeLibrary2", 0);

	/** The value of the key in the first argument, nil when absent. */
	public Object lookupItem(Object[] args) {
		String value = args != null && args.length > 0 ? store.getString(String.valueOf(args[0]), null) : null;
		return value == null ? LuaNil.nil : value;
	}

	public ArrayList<String> listItems() {
		return new ArrayList<String>(store.getAll().keySet());
	}

	private void write(Object[] args, boolean onlyPresent) {
		if (args == null || args.length < 1 || !(args[0] instanceof LuaTable)) {
			return;
		}
		LuaTable items = (LuaTable) args[0];
		SharedPreferences.Editor editor = store.edit();
		for (Object key : items.getKeys()) {
			if (!onlyPresent || store.contains(String.valueOf(key))) {
				editor.putString(String.valueOf(key), String.valueOf(items.getTable(key)));
			}
		}
		editor.apply();
	}

	/** Saves each key and value of the table in the first argument. */
	public void saveItems(Object[] args) {
		write(args, false);
	}

	/** Updates the keys of the table in the first argument that are already saved. */
	public void updateItems(Object[] args) {
		write(args, true);
	}

	public ArrayList<String> listGroups() {
		ArrayList<String> groups = new ArrayList<String>();
		for (String key : store.getAll().keySet()) {
			int slash = key.indexOf('/');
			String group = slash < 0 ? "" : key.substring(0, slash);
			if (!groups.contains(group)) {
				groups.add(group);
			}
		}
		return groups;
	}

	/** The kinds of value held: number (text that reads as one) or string. */
	public ArrayList<String> listTypes() {
		ArrayList<String> types = new ArrayList<String>();
		for (Map.Entry<String, ?> entry : store.getAll().entrySet()) {
			String type = LuaInterpreter.toNumber(entry.getValue()) != null ? "number" : "string";
			if (!types.contains(type)) {
				types.add(type);
			}
		}
		return types;
	}

	/** Removes the keys given as arguments (or listed in a table argument). */
	public void removeItems(Object[] args) {
		SharedPreferences.Editor editor = store.edit();
		for (Object arg : args == null ? new Object[0] : args) {
			if (arg instanceof LuaTable) {
				for (Object key : ((LuaTable) arg).list) {
					editor.remove(String.valueOf(key));
				}
			} else if (arg != null && arg != LuaNil.nil) {
				editor.remove(String.valueOf(arg));
			}
		}
		editor.apply();
	}
}
