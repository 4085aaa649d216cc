package app.applock;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.core.ThLogger;
import app.security.lock.AppLockController;

import launcher.ActivityLauncher;

import ora.lib.applock.ui.activity.AppLockMainActivity;
import ora.lib.applock.ui.activity.InitAppLockActivity;

public final class AppLockManager {
    @SuppressLint("StaticFieldLeak")
    public static volatile app.applock.AppLockManager gInstance;

    static {
        ThLogger.forClass(app.applock.AppLockManager.class);
    }

    /**
     * Double-checked locking, with the volatile field publishing the instance fully built. Only
     * the first caller's context is used; later arguments are ignored.
     */
    public static app.applock.AppLockManager getInstance(ContextWrapper _context) {
        app.applock.AppLockManager localAppLockManager = gInstance;
        if (localAppLockManager == null) {
            synchronized (app.applock.AppLockManager.class) {
                localAppLockManager = gInstance;
                if (localAppLockManager == null) {
                    gInstance = (localAppLockManager = new app.applock.AppLockManager(_context));
                }
            }
        }
        return localAppLockManager;
    }

    /**
     * Every read uses the "app_lock" preferences. Until "inited" is true, the setup screen opens
     * instead of any lock.
     */
    public static void openAppLock(Activity activity) {
        SharedPreferences initPrefs = activity.getSharedPreferences("app_lock", 0);
        if (initPrefs == null || !initPrefs.getBoolean("inited", false)) {
            ActivityLauncher.start(activity, InitAppLockActivity.class);
            return;
        }
        SharedPreferences typePrefs = activity.getSharedPreferences("app_lock", 0);
        // A missing lock type counts as 1.
        int lockType = typePrefs == null ? 1 : typePrefs.getInt("lock_type", 1);
        // Type 1 needs a stored pattern hash and type 2 a pin hash. Either one opens the same
        // locking screen with the same arguments.
        if (lockType == 1) {
            SharedPreferences patternPrefs = activity.getSharedPreferences("app_lock", 0);
            if (!TextUtils.isEmpty(patternPrefs == null ? null : patternPrefs.getString("pattern_code_hash", null))) {
                AppLockController.openLockingScreen(activity, 1, null, false, true, false);
                return;
            }
        }
        // Without a usable code for the chosen lock type, the main screen is shown instead.
        if (lockType != 2) {
            ActivityLauncher.start(activity, AppLockMainActivity.class);
            return;
        }
        SharedPreferences pinPrefs = activity.getSharedPreferences("app_lock", 0);
        if (TextUtils.isEmpty(pinPrefs == null ? null : pinPrefs.getString("pin_code_hash", null))) {
            ActivityLauncher.start(activity, AppLockMainActivity.class);
            return;
        }
        AppLockController.openLockingScreen(activity, 1, null, false, true, false);
    }

    public final Context appContext;
    public final AppLockController appSettings;

    public AppLockManager(Context _context) {
        // The application context is kept, so the static instance holds no Activity.
        appContext = _context.getApplicationContext();
        appSettings = AppLockController.getInstance(_context);
    }
}
