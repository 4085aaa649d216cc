/*
 * Keeps one app-wide snapshot of this app's usage-stats AppOps mode. Each getInstance call
 * re-reads the mode into Settings, so callers see a change the user made in system settings.
 */
package usagestats;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;

/** The state of the usage access permission (AppOps GET_USAGE_STATS) of this app. */
public final class UsageConfig {
    private static volatile UsageConfig instance;

    public final Context context;
    public final Settings settings = new Settings();

    /** The AppOps mode, read when the config is got. */
    public static final class Settings {
        /**
         * Stays MODE_IGNORED until the first refresh, so it reads as not allowed.
         */
        public volatile int mode = AppOpsManager.MODE_IGNORED;
    }

    private UsageConfig(Context context) {
        this.context = context.getApplicationContext();
    }

    public static UsageConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (UsageConfig.class) {
                if (instance == null) {
                    instance = new UsageConfig(context);
                }
            }
        }
        // Runs outside the lock on every call, not only on creation.
        instance.refresh();
        return instance;
    }

    public void refresh() {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // With no AppOps service, the permission counts as not granted.
        if (appOps == null) {
            settings.mode = AppOpsManager.MODE_IGNORED;
            return;
        }
        // The NoThrow variant returns an error mode where checkOp would throw a SecurityException.
        settings.mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName());
    }
}
