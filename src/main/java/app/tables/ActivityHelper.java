/*
 * Keeps one shared instance that registers itself with the SensorManager of the target Context and
 * forwards each reading to whichever listener was attached last. Two flags split the work:
 * following says whether the activity wants readings, registered whether the sensor listener is
 * on, so register and unregister each act only once. Each public call except the sensor callback
 * is synchronized on the instance.
 */
package app.tables;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Follows the device's tilt for the activity while a form fixes the screen orientation: the
 * orientation sensor (type 3) readings go to the attached SensorListener. attachActivity starts
 * following, detachActivity stops it; a pause stops the readings and attach takes them up again
 * when following was on.
 */
public class ActivityHelper implements SensorEventListener {
    private static final int SENSOR_ORIENTATION = 3;
    private static ActivityHelper instance;

    private SensorListener listener;
    /**
     * Set only by attachActivity and cleared by detachActivity; onActivityPause leaves it on, so a
     * later attach registers again.
     */
    private boolean following;
    /**
     * Holds what registerListener returned, so a refused registration stays false and the next
     * register tries again.
     */
    private boolean registered;

    public static synchronized ActivityHelper getInstance() {
        if (instance == null) {
            instance = new ActivityHelper();
        }
        return instance;
    }

    public synchronized void attach(SensorListener target) {
        listener = target;
        if (following) {
            register(target);
        }
    }

    public synchronized void attachActivity(SensorListener target) {
        listener = target;
        following = true;
        register(target);
    }

    public synchronized void detachActivity(SensorListener target) {
        following = false;
        unregister(target);
    }

    public synchronized void onActivityPause(SensorListener target) {
        unregister(target);
    }

    private void register(SensorListener target) {
        SensorManager manager = manager(target);
        // Already registered, or a target that is not a Context: nothing to do.
        if (registered || manager == null) {
            return;
        }
        Sensor sensor = manager.getDefaultSensor(SENSOR_ORIENTATION);
        if (sensor != null) {
            registered = manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    private void unregister(SensorListener target) {
        SensorManager manager = manager(target);
        if (registered && manager != null) {
            manager.unregisterListener(this);
        }
        // Cleared even when no manager was found, so the next register is never skipped.
        registered = false;
    }

    private static SensorManager manager(SensorListener target) {
        if (!(target instanceof Context)) {
            return null;
        }
        return (SensorManager) ((Context) target).getSystemService(Context.SENSOR_SERVICE);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Read once into a local because this callback is not synchronized and the field may
        // change meanwhile.
        SensorListener target = listener;
        if (target != null) {
            target.onSensorChanged(event.sensor.getType(), event);
        }
    }

    /**
     * Accuracy changes are ignored.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
