package app.tables;

import android.hardware.SensorEvent;

public interface SensorListener {
    void onSensorChanged(int sensorType, SensorEvent sensorEvent);

    void onSensorStatus(int sensorType, String status);
}
