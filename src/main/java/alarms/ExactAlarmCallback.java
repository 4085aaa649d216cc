package alarms;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Build;

import app.core.AppConfig;
import app.core.ThLogger;

/**
 * Follow-up of the exact-alarm permission request from the app diary screen; it is posted to the
 * main handler a minute after the permission screen opens and logs whether the app may now
 * schedule exact alarms.
 */
public final class ExactAlarmCallback implements Runnable {
    static final ThLogger LOG = new ThLogger("ExactAlarmCallback");

    @Override
    public void run() {
        Context context = AppConfig.context;
        if (context == null) {
            return;
        }
        boolean allowed = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            allowed = alarmManager != null && alarmManager.canScheduleExactAlarms();
        }
        LOG.debug("Exact alarms allowed: " + allowed);
    }
}
