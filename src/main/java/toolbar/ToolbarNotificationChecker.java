package toolbar;

import android.content.Context;
import android.content.SharedPreferences;

/** Whether the user switched the notification toolbar on (prefs "toolbar", notification_toolbar_enabled). */
public final class ToolbarNotificationChecker {
    private ToolbarNotificationChecker() {
    }

    public static boolean isEnabled(Context context) {
        if (context == null) {
            return false;
        }
        SharedPreferences sp = context.getSharedPreferences("toolbar", Context.MODE_PRIVATE);
        return sp != null && sp.getBoolean("notification_toolbar_enabled", false);
    }
}
