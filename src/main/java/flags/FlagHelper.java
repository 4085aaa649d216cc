/*
 * Reads boolean switches from the app's private "main" preferences through one shared instance,
 * returning the caller's default when the key was never stored.
 */
package flags;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Switches that the developer screens store in the "main" preferences.
 */
public final class FlagHelper {
    public static final FlagHelper INSTANCE = new FlagHelper();

    private FlagHelper() {
    }

    public boolean getBoolean(Context context, String key, boolean defaultValue) {
        SharedPreferences prefs = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        return prefs == null ? defaultValue : prefs.getBoolean(key, defaultValue);
    }
}
