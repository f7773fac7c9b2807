/*
 * Receives sensor readings and status strings, each tagged with the integer type of the sensor.
 */
package app.tables;

import android.hardware.SensorEvent;

public interface SensorListener {
    void onSensorChanged(int sensorType, SensorEvent sensorEvent);

    void onStatusChanged(int sensorType, String status);
}
