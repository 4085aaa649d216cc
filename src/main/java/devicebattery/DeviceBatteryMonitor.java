package devicebattery;

/**
 * Log tag of the device battery readings: MainApplication registers a tag for this class at start.
 * The readings themselves are app.battery.BatteryMonitor's.
 */
public final class DeviceBatteryMonitor {
    private DeviceBatteryMonitor() {
    }
}
