/*
 * Holds one process-wide instance of the app lock settings.
 */
package i30;

import android.annotation.SuppressLint;
import android.content.Context;

import prefs.AppLockSettings;

/** The app lock settings (see {@link AppLockSettings}) under the name the settings screens use. */
public final class AppLockSettingsManager extends AppLockSettings {
    /**
     * The instance sits in a static field, so the lint warning about leaking a context is silenced
     * here.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile AppLockSettingsManager instance;

    private AppLockSettingsManager(Context context) {
        super(context);
    }

    public static AppLockSettingsManager getInstance(Context context) {
        // This is double-checked locking on a volatile field. Only the first caller's context
        // builds the instance, and the contexts of later callers are ignored.
        if (instance == null) {
            synchronized (AppLockSettingsManager.class) {
                if (instance == null) {
                    instance = new AppLockSettingsManager(context);
                }
            }
        }
        return instance;
    }
}
