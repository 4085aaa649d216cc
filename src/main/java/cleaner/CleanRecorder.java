package cleaner;

import android.content.Context;

import prefs.PrefsStore;

/**
 * The app's main preferences ("main"): cleaned-space total, launch and prompt counters, install
 * time and version, temperature unit and the developer switches. The keys are the same ones that
 * the rest of the app reads from getSharedPreferences("main", 0).
 */
public final class CleanRecorder {
    public static final PrefsStore prefs = new PrefsStore("main");
    public static final PrefsStore prefsStore = prefs;
    public static final PrefsStore PREFS = prefs;

    public static final int TEMPERATURE_UNIT_CELSIUS = 1;
    public static final int TEMPERATURE_UNIT_FAHRENHEIT = 2;

    private CleanRecorder() {
    }

    /** Touches the preferences file so that later reads on the main thread find it loaded. */
    public static void init(Context context) {
        prefs.getPrefs(context);
    }

    // Cleaned space: one running total, in bytes; a restore passes a negative size.

    public static void addCleanedSize(Context context, long size) {
        if (context == null || size == 0) {
            return;
        }
        long sum = prefs.getLong(context, "saved_space_sum", 0L) + size;
        prefs.putLong(context, "saved_space_sum", Math.max(0L, sum));
    }

    public static void record(Context context, long size) {
        addCleanedSize(context, size);
    }

    public static void recordCleanSize(Context context, long size) {
        addCleanedSize(context, size);
    }

    public static void recordCleanedSize(Context context, long size) {
        addCleanedSize(context, size);
    }

    public static void recordFreedBytes(Context context, long size) {
        addCleanedSize(context, size);
    }

    public static long getCleanedSize(Context context) {
        return prefs.getLong(context, "saved_space_sum", 0L);
    }

    // Counters

    public static int getTaskResultShowTimes(Context context) {
        return prefs.getInt(context, 0, "task_result_show_times");
    }

    public static int getIgnoreBatteryShownTimes(Context context) {
        return prefs.getInt(context, 0, "has_shown_ignore_battery_in_task_result_times");
    }

    public static int getUsbFlashDiskShownTimes(Context context) {
        return prefs.getInt(context, 0, "has_shown_usb_flash_disk_in_task_result_times");
    }

    public static int getUsbDialogShownTimes(Context context) {
        return getUsbFlashDiskShownTimes(context);
    }

    public static int getLaunchTimes(Context context) {
        return prefs.getInt(context, 0, "launch_times");
    }

    /** Times the notification permission prompt (dialog) was shown. */
    public static int getPromptTimes(Context context) {
        return prefs.getInt(context, 0, "prompt_notifications_permission_times");
    }

    public static int getNotificationPromptTimes(Context context) {
        return getPromptTimes(context);
    }

    /** Times the system notification permission was requested. */
    public static int getNotificationRequestTimes(Context context) {
        return prefs.getInt(context, 0, "request_post_notifications_times");
    }

    public static int getRequestCount(Context context) {
        return getNotificationRequestTimes(context);
    }

    public static int getUserRandomNumber(Context context) {
        return prefs.getInt(context, 0, "user_random_number");
    }

    /** Stamps a home feature with the launch count at which it was put on the home screen. */
    public static void recordAddToHomeTime(Context context, int launchTimes, String feature) {
        prefs.putInt(context, launchTimes, "last_add_to_home_time" + feature);
    }

    // Install and version

    public static long getInstallTime(Context context) {
        return prefs.getLong(context, "install_time", 0L);
    }

    public static long getFirstInstallTime(Context context) {
        return getInstallTime(context);
    }

    public static int getVersionCode(Context context) {
        return prefs.getInt(context, 0, "version_code");
    }

    // Settings and developer switches

    /** 1 is Celsius, 2 is Fahrenheit. */
    public static int getTemperatureUnit(Context context) {
        return prefs.getInt(context, TEMPERATURE_UNIT_CELSIUS, "temperature_unit");
    }

    public static boolean isDebugEnabled(Context context) {
        return prefs.getBoolean(context, "debug_enabled", false);
    }

    public static boolean isDebugLogEnabled(Context context) {
        return isDebugEnabled(context);
    }

    public static boolean hasRecord(Context context) {
        return isDebugEnabled(context);
    }

    public static boolean isDeveloperModeEnabled(Context context) {
        return prefs.getBoolean(context, "developer_door_opened", false);
    }
}
