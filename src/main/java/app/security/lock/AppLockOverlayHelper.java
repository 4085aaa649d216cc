package app.security.lock;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import java.io.File;
import java.util.Map;

import app.core.ThLogger;
import applock.data.BreakInReportDao;

/**
 * Break-in alerts: counts the wrong unlock attempts on a locked app and, once the set number of
 * wrong entries is reached while break-in alerts are on, records a report (time, app, lock type,
 * the wrong code and the intruder photo); and reads and deletes the recorded reports.
 */
public final class AppLockOverlayHelper {
    public static final ThLogger LOG = ThLogger.forClass(AppLockOverlayHelper.class);

    @SuppressLint("StaticFieldLeak")
    private static volatile AppLockOverlayHelper instance;

    public final Context context;
    public final BreakInReportDao reportDao;
    /** The choices of "wrong entries before a break-in alert", in the order of R.array.wrong_password_entries_count. */
    public final int[] wrongPasswordCounts = {1, 2, 3, 4, 5};
    /** Set by the lock service from the settings; read from them while it is not set. */
    public volatile BreakInAlertConfig breakInAlertConfig;

    private String attemptPackage;
    private int wrongAttempts;

    public static final class BreakInAlertConfig {
        public final boolean enabled;
        public final int wrongPasswordEntriesCount;

        public BreakInAlertConfig(boolean enabled, int wrongPasswordEntriesCount) {
            this.enabled = enabled;
            this.wrongPasswordEntriesCount = wrongPasswordEntriesCount;
        }
    }

    private AppLockOverlayHelper(Context context) {
        this.context = context.getApplicationContext();
        this.reportDao = new BreakInReportDao(this.context);
    }

    public static AppLockOverlayHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (AppLockOverlayHelper.class) {
                if (instance == null) {
                    instance = new AppLockOverlayHelper(context);
                }
            }
        }
        return instance;
    }

    public BreakInAlertConfig getBreakInAlertConfig() {
        BreakInAlertConfig config = breakInAlertConfig;
        if (config != null) {
            return config;
        }
        SharedPreferences prefs = context.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        return new BreakInAlertConfig(prefs != null && prefs.getBoolean("break_in_alert_enabled", false),
                prefs == null ? 1 : prefs.getInt("wrong_password_entries_count", 1));
    }

    /** Wrong attempts counted since the locking screen of the app came up. */
    public synchronized int getWrongAttempts() {
        return wrongAttempts;
    }

    /** Starts a new count (a locking screen came up, or the app was unlocked). */
    public synchronized void resetWrongAttempts() {
        attemptPackage = null;
        wrongAttempts = 0;
    }

    /**
     * Counts one wrong entry. lockingType 1 pattern, 2 PIN. When the count reaches the set number
     * and break-in alerts are on, the break-in is recorded.
     */
    public void onWrongAttempt(String packageName, int lockingType, String wrongCode) {
        int count;
        synchronized (this) {
            if (attemptPackage == null || !attemptPackage.equals(packageName)) {
                attemptPackage = packageName;
                wrongAttempts = 0;
            }
            count = ++wrongAttempts;
        }
        BreakInAlertConfig config = getBreakInAlertConfig();
        LOG.debug("Wrong attempt " + count + " on " + packageName);
        if (config.enabled && count == Math.max(1, config.wrongPasswordEntriesCount)) {
            recordBreakIn(packageName, lockingType, wrongCode);
        }
    }

    /** Has the intruder photo taken; BreakInMonitor and BreakInPhotoSaver save it and file the report. */
    public void recordBreakIn(String packageName, int lockingType, String wrongCode) {
        BreakInMonitor monitor = new BreakInMonitor(context);
        monitor.packageName = packageName == null ? context.getPackageName() : packageName;
        monitor.lockingType = lockingType;
        monitor.wronglyAttemptCode = wrongCode == null ? "" : wrongCode;
        monitor.takePhoto();
    }

    /** All reports, newest first. The caller closes the cursor. */
    public Cursor loadAlerts() {
        return reportDao.database.getReadableDatabase().query("break_in_report", null, null, null, null, null,
                "timestamp DESC");
    }

    /** The reports not seen yet, newest first. The caller closes the cursor. */
    public Cursor loadNewAlerts() {
        return reportDao.database.getReadableDatabase().query("break_in_report", null, "is_new = ?",
                new String[]{"1"}, null, null, "timestamp DESC");
    }

    public int getNewAlertsCount() {
        try (Cursor cursor = loadNewAlerts()) {
            return cursor.getCount();
        }
    }

    /** Marks every report as seen. */
    public void markAlertsRead() {
        ContentValues values = new ContentValues();
        values.put("is_new", 0);
        reportDao.database.getWritableDatabase().update("break_in_report", values, "is_new = ?", new String[]{"1"});
    }

    /** Deletes one report and its photo. */
    public boolean deleteAlert(long id, String photoPath) {
        int rows = reportDao.database.getWritableDatabase().delete("break_in_report", "_id = ?",
                new String[]{String.valueOf(id)});
        if (photoPath != null) {
            File file = new File(photoPath);
            if (file.exists() && !file.delete()) {
                LOG.warn("Fail to delete photo " + photoPath, null);
            }
        }
        return rows > 0;
    }

    /** Deletes the given reports (id to photo path). */
    public int deleteAlerts(Map<Long, String> alerts) {
        int deleted = 0;
        for (Map.Entry<Long, String> entry : alerts.entrySet()) {
            if (deleteAlert(entry.getKey(), entry.getValue())) {
                deleted++;
            }
        }
        return deleted;
    }

    /** Deletes every report and its photo. */
    public void clearAlerts() {
        try (Cursor cursor = reportDao.database.getReadableDatabase().query("break_in_report",
                new String[]{"photo_path"}, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                File file = new File(cursor.getString(0));
                if (file.exists() && !file.delete()) {
                    LOG.warn("Fail to delete photo " + file, null);
                }
            }
        }
        reportDao.database.getWritableDatabase().delete("break_in_report", null, null);
    }
}
