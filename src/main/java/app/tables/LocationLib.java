/*
 * Gets device positions from Android's location manager, using GPS when it is enabled and the
 * network provider otherwise. requestLocation answers at once from a last known fix or registers a
 * one-shot listener; watchLocation registers a listener that keeps delivering fixes. Registered
 * listeners sit in a map keyed by request id, every access locking the map; remove unregisters one
 * from the manager and refresh removes them all. The Library entry point does not call these
 * methods itself: execute forwards its three script functions to a PhoneLib it creates on first
 * use.
 */
package app.tables;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import com.solvavo.android.KonyMain;
import com.solvavo.libintf.Library;
import com.solvavo.vm.Function;
import com.solvavo.vm.LuaNil;
import com.solvavo.vm.LuaTable;

import java.util.HashMap;
import java.util.Map;

/**
 * The device's position for the script: one-off fixes and watches from Android's location
 * manager, each kept under a request id until it ends or is removed. A fix reaches the success
 * callback as a table {coords = {latitude, longitude, altitude, accuracy, speed, heading},
 * timestamp}; a failure reaches the failure callback as {code, message}. As a library its
 * functions are getCurrentPosition(success, failure, options), watchPosition(success, failure,
 * options) and clearWatch(id), with the permission handling of PhoneLib.
 */
public class LocationLib implements Library {

    private static final String TAG = "LocationLib";
    private static final String[] METHODS = {"getCurrentPosition", "watchPosition", "clearWatch"};

    /**
     * Holds only listeners still registered with the location manager; a fix answered from the
     * last known location never enters it.
     */
    private final Map<Long, LocationListener> requests = new HashMap<Long, LocationListener>();
    /**
     * Null until the first execute call, which creates it; it is not shared with any other object
     * here.
     */
    private PhoneLib phoneLib;

    private static void call(Object callback, Object[] args) {
        // A callback that is not a Function, such as null or nil, is dropped without any error.
        if (!(callback instanceof Function)) {
            return;
        }
        // The callback runs through executeAsync; an exception is logged and not rethrown, so a
        // failing script callback never reaches the location manager or the caller.
        try {
            ((Function) callback).executeAsync(args);
        } catch (Exception e) {
            Log.e(TAG, "location callback failed", e);
        }
    }

    private static LuaTable toTable(Location location) {
        LuaTable coords = new LuaTable();
        coords.setTable("latitude", location.getLatitude());
        coords.setTable("longitude", location.getLongitude());
        coords.setTable("altitude", location.getAltitude());
        // Float fields are widened so every number reaches the script as a double; a fix without
        // speed or bearing reports 0 for them.
        coords.setTable("accuracy", (double) location.getAccuracy());
        coords.setTable("speed", (double) location.getSpeed());
        coords.setTable("heading", (double) location.getBearing());
        LuaTable position = new LuaTable();
        position.setTable("coords", coords);
        // getTime is milliseconds since the epoch, passed as a double.
        position.setTable("timestamp", (double) location.getTime());
        return position;
    }

    private static String provider(LocationManager manager) {
        // GPS wins whenever it is enabled; with neither GPS nor network enabled the result is
        // null, which both request methods turn into a failure.
        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return LocationManager.GPS_PROVIDER;
        }
        if (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            return LocationManager.NETWORK_PROVIDER;
        }
        return null;
    }

    public void notifyFailure(Object failureCallback, byte code, String message) {
        LuaTable error = new LuaTable();
        // The byte code reaches the script as a double, e.g. 2 becomes 2.0.
        error.setTable("code", (double) code);
        error.setTable("message", message);
        call(failureCallback, new Object[] {error});
    }

    /** One fix under the request id: the last known one when there is one, else the next. */
    @SuppressLint("MissingPermission")
    public void requestLocation(final Object successCallback, final Object failureCallback, LuaTable params, final long requestId) {
        LocationManager manager = (LocationManager) KonyMain.getAppContext().getSystemService(Context.LOCATION_SERVICE);
        String provider = provider(manager);
        if (provider == null) {
            notifyFailure(failureCallback, (byte) 2, "No location provider is enabled");
            return;
        }
        // A cached fix answers at once, however old it is, and no listener is stored, so
        // isRegistered(requestId) stays false for this request.
        Location last = manager.getLastKnownLocation(provider);
        if (last != null) {
            call(successCallback, new Object[] {toTable(last)});
            return;
        }
        // The caller picks the id; an id already in the map is overwritten, and remove can then
        // reach only the newer listener.
        LocationListener listener = new FixListener(successCallback, requestId, true);
        // The listener is stored before it is registered, so a first fix always finds the entry
        // that its one-shot removal deletes.
        synchronized (requests) {
            requests.put(requestId, listener);
        }
        // With a minimum time of 0 and a minimum distance of 0 every update is delivered, and the
        // main looper runs the callbacks whatever thread called this.
        manager.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper());
    }

    /** Every new fix reaches the success callback until the watch is removed. */
    @SuppressLint("MissingPermission")
    public void watchLocation(Object successCallback, Object failureCallback, LuaTable params) {
        LocationManager manager = (LocationManager) KonyMain.getAppContext().getSystemService(Context.LOCATION_SERVICE);
        String provider = provider(manager);
        if (provider == null) {
            notifyFailure(failureCallback, (byte) 2, "No location provider is enabled");
            return;
        }
        // The id is not handed back to the caller; remove needs it, while refresh drops this watch
        // along with every other request.
        long requestId = FeatureFlags.getTime();
        LocationListener listener = new FixListener(successCallback, requestId, false);
        synchronized (requests) {
            requests.put(requestId, listener);
        }
        manager.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper());
    }

    public boolean isRegistered(long requestId) {
        synchronized (requests) {
            return requests.containsKey(requestId);
        }
    }

    /**
     * The lock covers only the map removal; an unknown id finds no listener and does nothing.
     */
    public void remove(long requestId) {
        LocationListener listener;
        synchronized (requests) {
            listener = requests.remove(requestId);
        }
        if (listener != null) {
            ((LocationManager) KonyMain.getAppContext().getSystemService(Context.LOCATION_SERVICE)).removeUpdates(listener);
        }
    }

    /** Drops every request. */
    public void refresh() {
        Long[] ids;
        synchronized (requests) {
            // The ids are copied under the lock and removed afterwards, because remove takes the
            // lock itself and deletes entries, which would break a loop over the live key set.
            ids = requests.keySet().toArray(new Long[0]);
        }
        for (Long id : ids) {
            remove(id);
        }
    }

    private final class FixListener implements LocationListener {
        private final Object successCallback;
        private final long requestId;
        private final boolean once;

        FixListener(Object successCallback, long requestId, boolean once) {
            this.successCallback = successCallback;
            this.requestId = requestId;
            this.once = once;
        }

        @Override
        public void onLocationChanged(Location location) {
            // A one-shot listener unregisters before its callback is queued, so it reports a
            // single fix; a watch listener reports every fix until remove or refresh drops it.
            if (once) {
                remove(requestId);
            }
            call(successCallback, new Object[] {toTable(location)});
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    }

    @Override
    public Object[] execute(int index, Object[] args) {
        // The PhoneLib is created on the first call and reused by every later one.
        if (phoneLib == null) {
            phoneLib = new PhoneLib();
        }
        // Each index follows the METHODS order: 0 returns PhoneLib's result directly, 1 and 2
        // always return null, and any other index does nothing.
        switch (index) {
            case 0:
                return phoneLib.getLocation(args);
            case 1:
                phoneLib.registerLocation(args);
                return null;
            case 2:
                phoneLib.removeLocation(args);
                return null;
            default:
                return null;
        }
    }

    @Override
    public String[] getMethods() {
        return METHODS;
    }

    @Override
    public String getNameSpace() {
        return "geolocation";
    }
}
