/*
 * Holds the BatteryMonitor singleton, obtained through BatteryMonitor.getInstance with the
 * application, so the monitor keeps the application's context.
 */
package app.battery;

import android.annotation.SuppressLint;

import ora.security.MainApplication;

public final class BatteryMonitorInitializer {
    @SuppressLint("StaticFieldLeak")
    public static volatile BatteryMonitorInitializer instance;

    public final BatteryMonitor monitor;

    public BatteryMonitorInitializer(MainApplication application) {
        monitor = BatteryMonitor.getInstance(application);
    }
}
