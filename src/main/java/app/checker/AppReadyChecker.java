package app.checker;

import android.content.Context;
import android.os.PowerManager;

/** Device state checks used before suggesting a setting to the user. */
public final class AppReadyChecker {
    private AppReadyChecker() {
    }

    /** Whether the system already exempts this app from battery optimization. */
    public static boolean isIgnoringBatteryOptimizations(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager != null && powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
    }
}
