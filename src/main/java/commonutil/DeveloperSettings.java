package commonutil;

import android.content.Context;
import android.content.SharedPreferences;

/** Developer switches: debug logging is on when the developer screen turned "debug_enabled" on. */
public final class DeveloperSettings {
    public static boolean isDebugEnabled(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        return prefs != null && prefs.getBoolean("debug_enabled", false);
    }
}
