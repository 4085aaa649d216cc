/*
 * Holds the process-wide state for the locking screen: a LockingScreenSettings object with
 * built-in defaults, a LayoutMetrics sized from the display, a LockingScreenLayout and a
 * LockingScreenHelper. getInstance creates it once. Callers such as the monitor service then
 * overwrite the settings fields in place from preferences, so every holder of the singleton sees
 * those updates.
 */
package ora.lib.applock.business.lockingscreen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.TypedValue;

import app.core.ThLogger;

import listeners.LockingScreenListener;

import metrics.LayoutMetrics;

public final class LockingScreenManager {
    public static final ThLogger LOG = ThLogger.forClass(LockingScreenManager.class);

    public final Context context;
    public final LayoutMetrics layoutMetrics;
    public final LockingScreenHelper helper;
    public LockingScreenListener listener = null;

    /**
     * Plain mutable fields. The constructor fills in defaults and other code assigns them
     * directly, with no setter or change notification.
     */
    public static final class LockingScreenSettings {
        public int lockType;
        public String patternCodeHash;
        public boolean randomPasswordKeyboardEnabled;
        public String pinCodeHash;
        public boolean installerEnabled;
        public boolean fingerprintUnlockEnabled;
        public boolean hidePatternPathEnabled;
        public boolean vibrationFeedbackEnabled;
    }

    public final LockingScreenSettings settings;

    public final LockingScreenLayout layout;

    @SuppressLint("StaticFieldLeak")
    public static LockingScreenManager instance;

    /**
     * Creation is double-checked under the class lock. Only the first caller's context is used,
     * and contexts passed later are ignored.
     */
    public static LockingScreenManager getInstance(Context context) {
        if (instance == null) {
            synchronized (LockingScreenManager.class) {
                if (instance == null) {
                    instance = new LockingScreenManager(context);
                }
            }
        }

        return instance;
    }

    public LockingScreenManager(Context context) {
        // Keeps the application context instead of the argument, so the static instance does not
        // hold on to an Activity or Service.
        this.context = context.getApplicationContext();
        LockingScreenSettings settings = new LockingScreenSettings();
        settings.lockType = 1;
        settings.fingerprintUnlockEnabled = false;
        settings.patternCodeHash = "";
        settings.pinCodeHash = "";
        settings.hidePatternPathEnabled = false;
        settings.randomPasswordKeyboardEnabled = false;
        settings.installerEnabled = false;
        settings.vibrationFeedbackEnabled = true;
        this.settings = settings;
        LayoutMetrics metrics = new LayoutMetrics();
        metrics.context = this.context;
        // 100dp converted to pixels
        metrics.sizePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100.0f, context.getResources().getDisplayMetrics());
        this.layoutMetrics = metrics;
        this.layout = new LockingScreenLayout(this.context);
        LockingScreenHelper helper = new LockingScreenHelper();
        helper.active = false;
        helper.context = context.getApplicationContext();
        this.helper = helper;
    }
}
