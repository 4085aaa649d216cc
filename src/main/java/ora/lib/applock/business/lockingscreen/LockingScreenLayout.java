/*
 * Reads the locking screen options from the "app_lock" preferences and applies them to a
 * LockingView. The disguise flag is decided per package by isDisguised. Each option has a fallback
 * when the preferences are null or the key is missing: lock type 1, hidden path and random
 * keyboard off, and vibration on.
 */
package ora.lib.applock.business.lockingscreen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import app.applock.AppLockManager;
import app.applock.model.DisguiseAppItem;
import app.core.ThLogger;
import ora.lib.applock.ui.view.LockingView;

/**
 * Sets a locking screen up from the app lock settings: lock type, hidden pattern path, random
 * keyboard, vibration, and the disguise (fake crash dialog) for apps chosen for it.
 */
public final class LockingScreenLayout {
    public static final ThLogger LOG = ThLogger.forClass(LockingScreenLayout.class);

    @SuppressLint("StaticFieldLeak")
    public final Context context;

    public LockingScreenLayout(Context context) {
        // Keeping the application context lets this object outlive any activity it was created
        // from.
        this.context = context.getApplicationContext();
    }

    public void setup(LockingView view, String packageName) {
        SharedPreferences prefs = context.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        int lockType = prefs == null ? 1 : prefs.getInt("lock_type", 1);
        view.setLockType(lockType);
        boolean hidePath = prefs != null && prefs.getBoolean("hide_pattern_path_enabled", false);
        view.setHidePatternPath(hidePath);
        boolean random = prefs != null && prefs.getBoolean("random_password_keyboard_enabled", false);
        // The menu row's check mark and the keyboard behaviour are set from the same flag, so they
        // cannot disagree.
        view.randomKeyboardMenuItem.setMenuChecked(random);
        view.setRandomPasswordKeyboard(random);
        view.setVibrationFeedbackEnabled(prefs == null || prefs.getBoolean("vibration_feedback_enabled", true));
        view.setDisguiseLockModeEnabled(isDisguised(packageName));
    }

    /** Whether the app opens behind the fake crash dialog. */
    public boolean isDisguised(String packageName) {
        SharedPreferences prefs = context.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        // The global disguise switch must be on. Then the first disguise item whose package
        // matches decides, and a package with no item is not disguised.
        if (packageName == null || prefs == null || !prefs.getBoolean("disguise_enabled", false)) {
            return false;
        }
        for (DisguiseAppItem item : AppLockManager.getInstance(context).getDisguiseApps()) {
            if (packageName.equals(item.packageName)) {
                return item.selected;
            }
        }
        return false;
    }
}
