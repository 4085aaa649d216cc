/*
 * Adapts SensorEventListener to two abstract hooks. The listener methods are final, so subclasses
 * implement onSensorEvent and onAccuracyChanged2 instead.
 */
package app.util2;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public abstract class SensorListenerBase implements SensorEventListener {
    public SensorListenerBase() {
    }

    public abstract void onAccuracyChanged2(Sensor sensor);

    public abstract void onSensorEvent(SensorEvent sensorEvent);

    @Override // android.hardware.SensorEventListener
    public final void onSensorChanged(SensorEvent sensorEvent) {
        onSensorEvent(sensorEvent);
    }

    @Override // android.hardware.SensorEventListener
    public final void onAccuracyChanged(Sensor sensor, int i) {
        // The accuracy value is dropped, so subclasses only see the sensor.
        onAccuracyChanged2(sensor);
    }
}
