package helpers;

import android.content.Context;
import android.content.SharedPreferences;

/** Whether App Lock is switched on (its settings screen's "enable" switch). */
public final class FeatureChecker {
    public static boolean isEnabled(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        return prefs != null && prefs.getBoolean("lock_enabled", false);
    }
}
