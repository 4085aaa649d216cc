package lw;

import android.content.SharedPreferences;

/**
 * Shared preference reads and writes (shrunk name) that never throw on a value stored under
 * another type: such a value reads as the default.
 */
public final class s_2 {
    private s_2() {
    }

    public static long b(SharedPreferences preferences, String key, long defaultValue) {
        try {
            return preferences.getLong(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    /** The stored string, or null when none (or another type) is stored. */
    public static String c(SharedPreferences preferences, String key) {
        try {
            return preferences.getString(key, null);
        } catch (ClassCastException e) {
            return null;
        }
    }

    public static void h(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
