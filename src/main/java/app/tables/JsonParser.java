package app.tables;

import com.solvavo.vm.LuaNil;
import com.solvavo.vm.LuaTable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

/**
 * JSON text as script values (objects as tables keyed by name, arrays as lists, numbers as
 * Double) and script tables as JSON objects.
 */
public class JsonParser {

    /** The script value of a JSON text, or null when the text is not JSON. */
    public static Object parseJson(String text) {
        try {
            return toScriptValue(new JSONTokener(text).nextValue());
        } catch (JSONException e) {
            return null;
        }
    }

    private static Object toScriptValue(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            LuaTable table = new LuaTable();
            Iterator<String> names = object.keys();
            while (names.hasNext()) {
                String name = names.next();
                table.setTable(name, toScriptValue(object.get(name)));
            }
            return table;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            LuaTable table = new LuaTable();
            for (int i = 0; i < array.length(); i++) {
                table.list.add(toScriptValue(array.get(i)));
            }
            return table;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value == JSONObject.NULL) {
            return LuaNil.nil;
        }
        return value;
    }

    /** A table's entries as a JSON object (nested tables as objects, or arrays when they are lists). */
    public static JSONObject toJsonObject(Hashtable map) throws JSONException {
        JSONObject object = new JSONObject();
        for (Object entry : map.entrySet()) {
            Map.Entry pair = (Map.Entry) entry;
            object.put(String.valueOf(pair.getKey()), toJsonValue(pair.getValue()));
        }
        return object;
    }

    /** A table as JSON text (a list as an array, else an object), as a request body sends it. */
    public static String fromTable(LuaTable table) {
        try {
            return toJsonValue(table).toString();
        } catch (JSONException e) {
            return null;
        }
    }

    private static Object toJsonValue(Object value) throws JSONException {
        if (value instanceof LuaTable) {
            LuaTable table = (LuaTable) value;
            if (table.map.isEmpty() && !table.list.isEmpty()) {
                JSONArray array = new JSONArray();
                for (Object item : table.list) {
                    array.put(toJsonValue(item));
                }
                return array;
            }
            return toJsonObject(table.map);
        }
        if (value == null || value == LuaNil.nil) {
            return JSONObject.NULL;
        }
        return value;
    }
}
