package prefs;

import android.content.Context;

/**
 * Read side of the app lock settings: the "app_lock" preferences (lock type, enabled flag and the
 * other keys that the lock screens and the lock service read).
 */
public final class AppLockPrefs {
    /** The "app_lock" preferences. */
    public static final PrefsStore store = new PrefsStore("app_lock");
    /** The same preferences, under the name the settings screen reads. */
    public static final PrefsStore config = store;

    private AppLockPrefs() {
    }

    /** 1 pattern, 2 PIN; 1 when nothing is stored. */
    public static int getLockType(Context context) {
        return store.getInt(context, 1, "lock_type");
    }

    /** Whether the user turned app lock on. */
    public static boolean isAppLockEnabled(Context context) {
        return store.getBoolean(context, "lock_enabled", false);
    }
}
