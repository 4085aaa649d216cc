package app.devicestatus.temperature;

import android.annotation.SuppressLint;
import android.content.Context;

import app.core.ThLogger;

/**
 * Where the device status screen reads the CPU temperature: the thermal files tried in order (each
 * holds millidegrees), the one found to work, and whether reading them failed, after which the
 * battery temperature is used.
 */
public final class ScanResultCollector {
    public static final ThLogger logger = new ThLogger("ScanResultCollector");
    @SuppressLint("StaticFieldLeak")
    public static volatile ScanResultCollector instance;
    public static final String[] temperatureFilePaths = {
            "/sys/class/thermal/thermal_zone0/temp",
            "/sys/devices/virtual/thermal/thermal_zone0/temp",
            "/sys/class/thermal/thermal_zone1/temp",
            "/sys/devices/system/cpu/cpu0/cpufreq/cpu_temp",
            "/sys/devices/platform/omap/omap_temp_sensor.0/temperature",
            "/sys/class/hwmon/hwmon0/device/temp1_input",
            "/sys/devices/virtual/thermal/thermal_zone1/temp"
    };
    /** The thermal file that gave a plausible reading, or null before one is found. */
    public static volatile String temperatureFilePath;
    public static volatile boolean temperatureReadFailed;

    public final Context context;

    public ScanResultCollector(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
