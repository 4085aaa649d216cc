package deviceinfo;

import android.hardware.Sensor;

import java.util.List;

/** The sensor figures of the device status screen. */
public final class SensorInfo {
    private SensorInfo() {
    }

    /** Whether a sensor of the type (a Sensor.TYPE_ constant) is in the list. */
    public static boolean hasSensor(int type, List<Sensor> sensors) {
        if (sensors == null) {
            return false;
        }
        for (Sensor sensor : sensors) {
            if (sensor != null && sensor.getType() == type) {
                return true;
            }
        }
        return false;
    }
}
