package app.tables;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Reads a push message's "category": a JSON object whose "actions" list holds the notification's
 * buttons ({label, icon (a drawable file name), visibleOn: 0 watch only, 1 watch and phone}) and
 * whose "extras" object holds further settings such as "priority". The parsed category is kept
 * until reset().
 */
public class CategoryParser {

    private String text;
    private JSONObject category;

    private JSONObject parse(String value) {
        if (category == null || !value.equals(text)) {
            text = value;
            try {
                category = new JSONObject(value);
            } catch (JSONException e) {
                category = new JSONObject();
            }
        }
        return category;
    }

    /** Each action as its own JSON text, or null when there are none. */
    public String[] parseActions(String value) {
        JSONArray actions = parse(value).optJSONArray("actions");
        if (actions == null) {
            return null;
        }
        String[] result = new String[actions.length()];
        for (int i = 0; i < result.length; i++) {
            Object action = actions.opt(i);
            result[i] = action == null ? "" : action.toString();
        }
        return result;
    }

    /** {label, icon, visibleOn} of one action, or null when it is not an action object. */
    public String[] parseActionDetails(String action) {
        try {
            JSONObject details = new JSONObject(action);
            return new String[] {details.optString("label"), details.optString("icon"), String.valueOf(details.optInt("visibleOn", 1))};
        } catch (JSONException e) {
            return null;
        }
    }

    /** The extras, their values as text. */
    public HashMap<String, Object> parseExtras(String value) {
        HashMap<String, Object> extras = new HashMap<String, Object>();
        JSONObject object = parse(value).optJSONObject("extras");
        if (object != null) {
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                extras.put(key, object.optString(key));
            }
        }
        return extras;
    }

    public void reset() {
        text = null;
        category = null;
    }
}
