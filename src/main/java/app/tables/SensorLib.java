/*
 * Maps the script's calls onto SensorManager listeners. execute dispatches by index to the three
 * methods, and listen looks up the default accelerometer and registers a listener at normal delay.
 * A one-shot listener unregisters itself on its first event. The continuous listener is kept in
 * monitor, which the synchronized start and stop share. Readings are turned into script tables and
 * handed to the callbacks; a callback that fails is logged.
 */
package app.tables;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

import com.solvavo.android.KonyMain;
import com.solvavo.libintf.Library;
import com.solvavo.vm.Function;
import com.solvavo.vm.LuaTable;

/**
 * The accelerometer for the script: getCurrentAcceleration(success, failure) gives the next
 * reading once, startMonitoringAcceleration(success, failure) gives every reading until
 * stopMonitoringAcceleration(). A reading reaches the success callback as {x, y, z, timestamp};
 * a device without an accelerometer reaches the failure callback with {code = 1, message}.
 */
public class SensorLib implements Library {

    private static final String TAG = "SensorLib";
    /**
     * The position of each name is the index that execute switches on, so this array and the
     * switch must stay in the same order.
     */
    private static final String[] METHODS = {"getCurrentAcceleration", "startMonitoringAcceleration", "stopMonitoringAcceleration"};

    /**
     * The single continuous listener, or null while not monitoring. It is only read and written
     * under the synchronized start and stop.
     */
    private SensorEventListener monitor;

    private static SensorManager sensorManager() {
        return (SensorManager) KonyMain.getAppContext().getSystemService(Context.SENSOR_SERVICE);
    }

    /**
     * Anything that is not a script function, such as a missing argument, is skipped without a
     * call. An exception from the callback is logged and not passed on to the sensor delivery.
     */
    private static void call(Object callback, Object value) {
        if (!(callback instanceof Function)) {
            return;
        }
        try {
            ((Function) callback).executeAsync(new Object[] {value});
        } catch (Exception e) {
            Log.e(TAG, "sensor callback failed", e);
        }
    }

    /**
     * The sensor floats and the nanosecond timestamp are widened to double, the type the script's
     * numbers use.
     */
    private static LuaTable reading(SensorEvent event) {
        LuaTable table = new LuaTable();
        table.setTable("x", (double) event.values[0]);
        table.setTable("y", (double) event.values[1]);
        table.setTable("z", (double) event.values[2]);
        table.setTable("timestamp", (double) event.timestamp);
        return table;
    }

    private static Object arg(Object[] args, int i) {
        // A missing argument reads as null; for example, execute(1, new Object[]{f}) gives a null
        // failure callback, which call then skips.
        return args != null && args.length > i ? args[i] : null;
    }

    /** Listens to the accelerometer; false (after telling the failure callback) when there is none. */
    private static boolean listen(SensorEventListener listener, Object failure) {
        SensorManager manager = sensorManager();
        Sensor sensor = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor == null) {
            LuaTable error = new LuaTable();
            error.setTable("code", 1.0);
            error.setTable("message", "No accelerometer on this device");
            call(failure, error);
            return false;
        }
        // Returns whether SensorManager accepted the registration.
        return manager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    private abstract static class ReadingListener implements SensorEventListener {
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }

    public void getCurrentAcceleration(final Object success, Object failure) {
        listen(new ReadingListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                // Unregistering on the first event limits it to one reading. This listener is
                // never stored in monitor, so stopMonitoringAcceleration does not touch it.
                sensorManager().unregisterListener(this);
                call(success, reading(event));
            }
        }, failure);
    }

    public synchronized void startMonitoringAcceleration(final Object success, Object failure) {
        // Stopping first keeps at most one continuous listener registered, so a second start
        // replaces the first.
        stopMonitoringAcceleration();
        SensorEventListener listener = new ReadingListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                call(success, reading(event));
            }
        };
        // monitor is set only when registration succeeded; after a failure it stays null from the
        // stop above.
        if (listen(listener, failure)) {
            monitor = listener;
        }
    }

    public synchronized void stopMonitoringAcceleration() {
        if (monitor != null) {
            sensorManager().unregisterListener(monitor);
            monitor = null;
        }
    }

    @Override
    public Object[] execute(int index, Object[] args) {
        switch (index) {
            case 0:
                getCurrentAcceleration(arg(args, 0), arg(args, 1));
                break;
            case 1:
                startMonitoringAcceleration(arg(args, 0), arg(args, 1));
                break;
            case 2:
                stopMonitoringAcceleration();
                break;
            default:
                break;
        }
        // Always null: results reach the script only through the callbacks.
        return null;
    }

    @Override
    public String[] getMethods() {
        return METHODS;
    }

    @Override
    public String getNameSpace() {
        return "accelerometer";
    }
}
