/*
 * Reports whether battery debug mode is on, read as a boolean from debugConfig, a PrefsStore built
 * with "battery"; false when unset.
 */
package app.battery;

import android.content.Context;

import prefs.PrefsStore;

/**
 * Debug configs for battery.
 */
public final class BatteryDebugConfig {
    public static final PrefsStore debugConfig = new PrefsStore("battery");

    public static boolean isDebugging(Context context) {
        return debugConfig.getBoolean(context, "is_debugging_battery", false);
    }
}
