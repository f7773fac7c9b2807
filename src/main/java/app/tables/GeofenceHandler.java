/*
 * Keeps one shared handler whose geofence list lives in private shared preferences as a JSON array
 * of {id, latitude, longitude, radius}; that stored list is the only source start() registers
 * from. start(args) merges new fences into the store by id, registers the whole store again, then
 * delivers any queued transitions. stopAll drops the listed ids from both the store and Play
 * services, while stop clears the store, removes everything registered through the shared
 * PendingIntent and drops the listener.
 */
package app.tables;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingEvent;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.solvavo.android.KonyMain;
import com.solvavo.api.location.KonyGeoTransitionsJobIntentService;
import com.solvavo.api.location.KonyGeofenceBroadcastReceiver;
import com.solvavo.vm.Function;
import com.solvavo.vm.LuaTable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's geofences. start(args) takes a list of geofence tables {id, latitude, longitude,
 * radius} and the script's listener, registers them with Play services (transitions come back
 * through KonyGeofenceBroadcastReceiver) and keeps them so start() can register them again after
 * a reboot or a change of location providers. Each transition (or failure) reaches the listener
 * as one table {id, latitude, longitude, transition, code, message}; transitions that arrive
 * while no listener is set wait in pendingEvents.
 */
public final class GeofenceHandler {

    private static final String TAG = "GeofenceHandler";
    private static final String PREFERENCES = "kony_geofences";
    private static final String KEY_GEOFENCES = "geofences";
    private static GeofenceHandler instance;

    /**
     * Set only by start(args) and cleared by stop; while null, onGeofenceTriggered drops results
     * and flushPendingEvents leaves the queue alone.
     */
    public Function listener;
    public boolean hasPendingEvents;
    /**
     * Guarded by its own monitor: flushPendingEvents copies and clears it, together with
     * hasPendingEvents, inside one synchronized block.
     */
    public final List<GeofencingEvent> pendingEvents = new ArrayList<GeofencingEvent>();

    private GeofenceHandler() {
    }

    public static synchronized GeofenceHandler getInstance() {
        if (instance == null) {
            instance = new GeofenceHandler();
        }
        return instance;
    }

    private static Context context() {
        // Prefers the context kept by AppContextHolder and falls back to the app context from
        // KonyMain.
        return AppContextHolder.getAppContext() != null ? AppContextHolder.getAppContext() : KonyMain.getAppContext();
    }

    private static SharedPreferences preferences() {
        return context().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    private static PendingIntent pendingIntent() {
        Intent intent = new Intent(context(), KonyGeofenceBroadcastReceiver.class);
        // The same receiver intent and request code 0 give back the same PendingIntent each time,
        // which is why stop can remove every registered fence through it; it is mutable so Play
        // services can add the transition data to the intent.
        return PendingIntent.getBroadcast(context(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }

    private JSONArray stored() {
        try {
            // A missing entry reads as "[]", and unparsable text also gives an empty array, so
            // callers never see a parse error.
            return new JSONArray(preferences().getString(KEY_GEOFENCES, "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    private static double number(LuaTable table, String key) {
        Object value = table.getTable(key);
        // A missing or non-numeric value becomes 0.0; for example a fence without a radius is
        // stored with radius 0.
        return value instanceof Number ? ((Number) value).doubleValue() : 0.0;
    }

    /** Registers the script's geofences (args[0], a list of tables) and sets its listener (args[1]). */
    public void start(Object[] args) {
        // The listener is replaced only when a function is passed; otherwise the one set earlier
        // stays.
        if (args != null && args.length > 1 && args[1] instanceof Function) {
            listener = (Function) args[1];
        }
        if (args != null && args.length > 0 && args[0] instanceof LuaTable) {
            LuaTable list = (LuaTable) args[0];
            JSONArray geofences = stored();
            try {
                for (Object item : list.list) {
                    if (!(item instanceof LuaTable)) {
                        continue;
                    }
                    LuaTable fence = (LuaTable) item;
                    JSONObject entry = new JSONObject();
                    // The id goes through String.valueOf, so a numeric 7 and the string "7" are
                    // the same fence, and a fence without an id is stored as "null".
                    entry.put("id", String.valueOf(fence.getTable("id")));
                    entry.put("latitude", number(fence, "latitude"));
                    entry.put("longitude", number(fence, "longitude"));
                    entry.put("radius", number(fence, "radius"));
                    // Walking backwards keeps indices valid while removing; an existing fence with
                    // the same id is replaced, so with duplicate ids in one call the last one
                    // wins.
                    for (int i = geofences.length() - 1; i >= 0; i--) {
                        JSONObject old = geofences.optJSONObject(i);
                        if (old != null && entry.optString("id").equals(old.optString("id"))) {
                            geofences.remove(i);
                        }
                    }
                    geofences.put(entry);
                }
            } catch (JSONException e) {
                // A failing entry ends the loop, but the fences merged before it are still saved
                // below.
                Log.e(TAG, "bad geofence", e);
            }
            // apply updates the in-memory preferences at once, so the start() call right after
            // already reads the merged list.
            preferences().edit().putString(KEY_GEOFENCES, geofences.toString()).apply();
        }
        // Registers every stored fence, not only the new ones, then hands over transitions that
        // were waiting for a listener.
        start();
        flushPendingEvents();
    }

    /** Registers every kept geofence with Play services again. */
    @SuppressLint("MissingPermission")
    public void start() {
        JSONArray geofences = stored();
        if (geofences.length() == 0) {
            // With nothing stored no request is made, since a geofencing request cannot be built
            // without at least one fence.
            return;
        }
        GeofencingRequest.Builder request = new GeofencingRequest.Builder()
                .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER);
        for (int i = 0; i < geofences.length(); i++) {
            JSONObject entry = geofences.optJSONObject(i);
            request.addGeofence(new Geofence.Builder()
                    .setRequestId(entry.optString("id"))
                    .setCircularRegion(entry.optDouble("latitude"), entry.optDouble("longitude"), (float) entry.optDouble("radius"))
                    .setExpirationDuration(Geofence.NEVER_EXPIRE)
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT)
                    .build());
        }
        GeofencingClient client = LocationServices.getGeofencingClient(context());
        client.addGeofences(request.build(), pendingIntent());
    }

    /** Removes the geofences whose ids are listed in args[0]. */
    public void stopAll(Object[] args) {
        if (args == null || args.length == 0 || !(args[0] instanceof LuaTable)) {
            return;
        }
        List<String> ids = new ArrayList<String>();
        for (Object id : ((LuaTable) args[0]).list) {
            // Ids are turned into strings the same way start did, so they match the stored ids.
            ids.add(String.valueOf(id));
        }
        // The store is rebuilt from the entries whose ids were not listed.
        JSONArray kept = new JSONArray();
        JSONArray geofences = stored();
        for (int i = 0; i < geofences.length(); i++) {
            JSONObject entry = geofences.optJSONObject(i);
            if (!ids.contains(entry.optString("id"))) {
                kept.put(entry);
            }
        }
        preferences().edit().putString(KEY_GEOFENCES, kept.toString()).apply();
        if (!ids.isEmpty()) {
            LocationServices.getGeofencingClient(context()).removeGeofences(ids);
        }
    }

    /** Stops watching every geofence and forgets them and the listener. */
    public void stop(Object args) {
        // The argument is ignored; removal goes through the shared PendingIntent rather than by
        // id.
        preferences().edit().remove(KEY_GEOFENCES).apply();
        LocationServices.getGeofencingClient(context()).removeGeofences(pendingIntent());
        listener = null;
    }

    /** Location providers changed: the kept geofences are registered again. */
    public void refreshLocationProviders() {
        start();
    }

    /** Hands one transition (or failure, with its code and message) to the script's listener. */
    public void onGeofenceTriggered(String id, double latitude, double longitude, String transition, String code, String message) {
        // Read once into a local so that a stop clearing the listener cannot intervene between the
        // null check and the call.
        Function callback = listener;
        if (callback == null) {
            return;
        }
        LuaTable result = new LuaTable();
        result.setTable("id", id);
        result.setTable("latitude", latitude);
        result.setTable("longitude", longitude);
        result.setTable("transition", transition);
        result.setTable("code", code);
        result.setTable("message", message);
        try {
            callback.executeAsync(new Object[] {result});
        } catch (Exception e) {
            // A failing callback is only logged so the caller of this method carries on.
            Log.e(TAG, "geofence callback failed", e);
        }
    }

    private void flushPendingEvents() {
        // Without a listener the events stay queued for a later start(args).
        if (listener == null || !hasPendingEvents) {
            return;
        }
        List<GeofencingEvent> events;
        // Copying and clearing under the lock means events queued while these are delivered wait
        // for the next flush instead of being lost.
        synchronized (pendingEvents) {
            events = new ArrayList<GeofencingEvent>(pendingEvents);
            pendingEvents.clear();
            hasPendingEvents = false;
        }
        for (GeofencingEvent event : events) {
            // The transition name is worked out once per event; each triggering fence then gets
            // its own call with the event's location, and code and message stay null because this
            // is not a failure.
            String transition = KonyGeoTransitionsJobIntentService.getTransitionName(event.getGeofenceTransition());
            for (Geofence geofence : event.getTriggeringGeofences()) {
                onGeofenceTriggered(geofence.getRequestId(), event.getTriggeringLocation().getLatitude(),
                        event.getTriggeringLocation().getLongitude(), transition, null, null);
            }
        }
    }
}
