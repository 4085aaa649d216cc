/*
 * A process-wide singleton that writes app lock settings into the shared app_lock store. Only when
 * a put call returns true does it send a config-changed notice with that setting's id through
 * ConfigChangeController. Hashes go through putString, switches through putBoolean, and the lock
 * type through putInt with id 1.
 */
package prefs;

import android.annotation.SuppressLint;
import android.content.Context;

import ora.lib.applock.config.ConfigChangeController;

/**
 * Write side of the app lock settings: each setter stores its "app_lock" key and then tells the
 * lock service which setting changed (the ids that AppLockMonitorService handles).
 */
public class AppLockSettings {
    /**
     * Only the application context is stored, so the static instance holds no Activity.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile AppLockSettings instance;

    public final Context context;

    protected AppLockSettings(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Double-checked locking: the volatile field lets the unsynchronized first read see a fully
     * built object, and later calls get the first instance and ignore their context argument.
     */
    public static AppLockSettings getInstance(Context context) {
        if (instance == null) {
            synchronized (AppLockSettings.class) {
                if (instance == null) {
                    instance = new AppLockSettings(context);
                }
            }
        }
        return instance;
    }

    private void putBoolean(String key, boolean value, int configId) {
        // When the put returns false, no notice is sent, so the lock service is told only of
        // writes the store reports as done.
        if (AppLockPrefs.store.putBoolean(context, key, value)) {
            ConfigChangeController.sendConfigChanged(configId, context);
        }
    }

    private void putString(String key, String value, int configId) {
        if (AppLockPrefs.store.putString(context, key, value)) {
            ConfigChangeController.sendConfigChanged(configId, context);
        }
    }

    /** 1 pattern, 2 PIN. */
    public void setLockType(int lockType) {
        // putInt takes the value before the key, unlike the string and boolean helpers.
        if (AppLockPrefs.store.putInt(context, lockType, "lock_type")) {
            ConfigChangeController.sendConfigChanged(1, context);
        }
    }

    public void setPatternHash(String patternHash) {
        putString("pattern_code_hash", patternHash, 2);
    }

    public void setPinHash(String pinHash) {
        putString("pin_code_hash", pinHash, 3);
    }

    public void setDelayLockEnabled(boolean enabled) {
        // The switch ids used here are 8, 9, 10, 12 and 13; the receiver tells settings apart only
        // by these numbers.
        putBoolean("delay_lock_enabled", enabled, 8);
    }

    public void setHidePatternPathEnabled(boolean enabled) {
        putBoolean("hide_pattern_path_enabled", enabled, 9);
    }

    public void setRandomKeyboardEnabled(boolean enabled) {
        putBoolean("random_password_keyboard_enabled", enabled, 10);
    }

    public void setBreakInAlertEnabled(boolean enabled) {
        putBoolean("break_in_alert_enabled", enabled, 12);
    }

    public void setDisguiseLockEnabled(boolean enabled) {
        putBoolean("disguise_enabled", enabled, 13);
    }
}
