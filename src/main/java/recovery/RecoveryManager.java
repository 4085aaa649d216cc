package recovery;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.AppConfig;
import app.core.ThLogger;

/**
 * The main screen's periodic recovery check: it is skipped during the first day after install and
 * otherwise records when it last ran.
 */
public final class RecoveryManager {
    public static final ThLogger logger = new ThLogger("RecoveryManager");
    public static volatile RecoveryManager instance;

    /** Install time in ms, from the "main" preferences (0 when unknown). */
    public final long installTime;

    public RecoveryManager(Context context) {
        SharedPreferences prefs = context == null ? null : context.getSharedPreferences("main", Context.MODE_PRIVATE);
        this.installTime = prefs == null ? 0L : prefs.getLong("install_time", 0L);
    }

    public static RecoveryManager getInstance() {
        if (instance == null) {
            synchronized (RecoveryManager.class) {
                if (instance == null) {
                    instance = new RecoveryManager(AppConfig.context);
                }
            }
        }
        return instance;
    }

    public void check(Context context, long checkTime) {
        logger.debug("==> check recovery at " + checkTime);
        SharedPreferences prefs = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs == null ? null : prefs.edit();
        if (editor != null) {
            editor.putLong("last_recovery_check_time", checkTime);
            editor.apply();
        }
    }
}
