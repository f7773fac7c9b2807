package app.tables;

import android.content.Context;
import android.content.SharedPreferences;

import com.solvavo.android.KonyMain;
import com.solvavo.vm.LuaTable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * The scheduled local notifications, kept in the app's preferences until they are delivered or
 * cancelled. Each id holds its columns in order: 0 message, 1 title, 2 category id, 3 trigger
 * time, 4 date format, 5 request code, 6 priority, 7 visibility, 8 background colour,
 * 9 vibrate (absent values stay null). Changes are written by save().
 */
public class NotificationStore {

    private static final String PREFERENCES = "kony_local_notifications";
    private static final String KEY = "notifications";
    private static final int COLUMNS = 10;

    private final SharedPreferences preferences;
    private final JSONObject notifications;

    public NotificationStore() {
        preferences = KonyMain.getAppContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        JSONObject loaded;
        try {
            loaded = new JSONObject(preferences.getString(KEY, "{}"));
        } catch (JSONException e) {
            loaded = new JSONObject();
        }
        notifications = loaded;
    }

    public void insert(Object id, Object message, Object title, Object categoryId, long triggerTime, Object dateFormat,
                       int requestCode, Object priority, Object visibility, Object backgroundColor, Object vibrate) {
        Object[] values = {message, title, categoryId, triggerTime, dateFormat, requestCode, priority, visibility, backgroundColor, vibrate};
        JSONArray row = new JSONArray();
        for (Object value : values) {
            row.put(value == null ? JSONObject.NULL : String.valueOf(value));
        }
        try {
            notifications.put(String.valueOf(id), row);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The columns of the notification with this id, or null when there is none. */
    public String[] findNotification(String id) {
        JSONArray row = notifications.optJSONArray(id);
        if (row == null) {
            return null;
        }
        String[] columns = new String[COLUMNS];
        for (int i = 0; i < COLUMNS; i++) {
            columns[i] = row.isNull(i) ? null : row.optString(i);
        }
        return columns;
    }

    public void deleteNotification(String id) {
        notifications.remove(id);
    }

    public void save() {
        preferences.edit().putString(KEY, notifications.toString()).apply();
    }

    /** Every notification as a table {id, message, title, categoryId, dateTime (trigger time in ms)}. */
    public LuaTable loadAll() {
        LuaTable all = new LuaTable();
        Iterator<String> ids = notifications.keys();
        while (ids.hasNext()) {
            String id = ids.next();
            String[] columns = findNotification(id);
            LuaTable entry = new LuaTable();
            entry.setTable("id", id);
            entry.setTable("message", columns[0]);
            entry.setTable("title", columns[1]);
            entry.setTable("categoryId", columns[2]);
            entry.setTable("dateTime", Double.valueOf(columns[3]));
            all.add(entry);
        }
        return all;
    }
}
