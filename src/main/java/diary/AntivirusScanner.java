package diary;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.core.ThLogger;
import app.usage.model.AppUsageData;

import java.util.Calendar;
import java.util.List;

/**
 * The app diary: reads how long each app was in the foreground (from the system's usage stats)
 * and, once started, has the daily diary report (AppDiaryNotificationReceiver) sent each evening.
 */
public final class AntivirusScanner {
    public static final ThLogger logger = new ThLogger("AppDiaryController");
    /** The hour of day at which the daily report is sent. */
    public static final int REPORT_HOUR = 21;
    private static volatile AntivirusScanner instance;

    public final Context context;

    private AntivirusScanner(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AntivirusScanner getInstance(Context context) {
        if (instance == null) {
            synchronized (AntivirusScanner.class) {
                if (instance == null) {
                    instance = new AntivirusScanner(context);
                }
            }
        }
        return instance;
    }

    /** Puts each app with foreground time into data: its package, time in the foreground and last use. */
    public static void collectUsage(Context context, AppUsageData data, List<UsageStats> stats) {
        if (stats == null) {
            return;
        }
        String ownPackage = context.getPackageName();
        for (UsageStats usageStats : stats) {
            long time = usageStats.getTotalTimeInForeground();
            if (time <= 0 || ownPackage.equals(usageStats.getPackageName())) {
                continue;
            }
            data.add(usageStats.getPackageName(), time, usageStats.getLastTimeUsed());
        }
    }

    /** Has the daily report sent every day at REPORT_HOUR from now on. */
    public void start() {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            logger.error("Fail to get AlarmManager", null);
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, REPORT_HOUR);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        alarmManager.setInexactRepeating(AlarmManager.RTC, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY,
                reportIntent());
        logger.debug("Daily app diary report scheduled at " + calendar.getTime());
    }

    /** Reads the app usage of the last day, for the report that follows. */
    public AppUsageData runScan() {
        AppUsageData data = new AppUsageData();
        UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        if (usageStatsManager == null) {
            logger.error("Fail to get UsageStatsManager", null);
            return data;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        List<UsageStats> stats = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY,
                calendar.getTimeInMillis(), System.currentTimeMillis());
        collectUsage(context, data, stats);
        logger.debug("App diary: " + data.size() + " apps used, " + data.totalUsageTime + " ms in total");
        return data;
    }

    private PendingIntent reportIntent() {
        Intent intent = new Intent();
        intent.setClassName(context, "ora.lib.appdiary.receiver.AppDiaryNotificationReceiver");
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getBroadcast(context, 0, intent, flags);
    }
}
