package app.security.lock;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.core.ThLogger;

import ora.lib.applock.config.ConfigChangeController;

/**
 * App lock settings that other parts change (kept in the "app_lock" preferences, with the lock
 * service told of each change), and the way into the unlock screen.
 */
public final class AppLockController {
    public static final ThLogger LOG = new ThLogger("AppLockController");
    /** Config id that tells the lock service the disguise setting changed. */
    public static final int CONFIG_DISGUISE = 13;

    @SuppressLint("StaticFieldLeak")
    private static volatile AppLockController instance;

    public final Context context;

    private AppLockController(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AppLockController getInstance(Context context) {
        if (instance == null) {
            synchronized (AppLockController.class) {
                if (instance == null) {
                    instance = new AppLockController(context);
                }
            }
        }
        return instance;
    }

    /** Turns the disguised lock screen on or off and tells the lock service. */
    public void setDisguiseLockEnabled(boolean enabled) {
        SharedPreferences prefs = context.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        if (prefs != null) {
            prefs.edit().putBoolean("disguise_enabled", enabled).apply();
        }
        ConfigChangeController.sendConfigChanged(CONFIG_DISGUISE, context);
    }

    /**
     * Opens the unlock screen of the chosen lock type (the pin screen for type 2, else the
     * pattern screen). mode says what the unlock is for, packageName the app being unlocked (null
     * for this app), newTask starts it in a new task, disableLock keeps the screen out of the lock
     * bookkeeping, fromService tells that the lock service asked.
     */
    public static void openLockingScreen(Context context, int mode, String packageName, boolean newTask,
                                         boolean disableLock, boolean fromService) {
        SharedPreferences prefs = context.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        int lockType = prefs == null ? 1 : prefs.getInt("lock_type", 1);
        String activityClass = lockType == 2
                ? "ora.lib.applock.ui.activity.ConfirmLockPinActivity"
                : "ora.lib.applock.ui.activity.ConfirmLockPatternActivity";
        Intent intent = new Intent();
        intent.setClassName(context, activityClass);
        intent.putExtra("mode", mode);
        if (packageName != null) {
            intent.putExtra("package_name", packageName);
        }
        intent.putExtra("disable_lock", disableLock);
        intent.putExtra("from_service", fromService);
        if (newTask || !(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        LOG.debug("==> openLockingScreen, mode: " + mode + ", package: " + packageName);
        context.startActivity(intent);
    }
}
