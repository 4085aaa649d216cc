/*
 * Static checks and system-screen launchers for the special permissions: usage access through app
 * ops, notification access through the enabled listener list, accessibility through the secure
 * settings string and exact alarms through AlarmManager, plus battery optimization, all files
 * access and the settings pages. Each check has alias methods that only call it, so callers may
 * use any of the names. Nothing is cached, so every call reads the current system state. Failures
 * are logged through the shared logger rather than thrown, except in requestAllFilesAccess.
 */
package permissioncore;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import app.core.AppConfig;
import app.core.ThLogger;

/**
 * Permission state and the system screens that grant it. States are 1 granted, 0 not granted,
 * -1 unknown. Permission types: 5 notification access, 8 usage access, 9 accessibility,
 * 15 exact alarms (Android 12 and up).
 */
public final class AdRegistry {
    /**
     * One logger under three names; the aliases point to the same object.
     */
    public static final ThLogger logger = new ThLogger("PermissionUtils");
    public static final ThLogger log = logger;
    public static final ThLogger LOGGER = logger;

    private AdRegistry() {
    }

    // ---- usage access (type 8) ----

    public static int getUsageAccessState(Context context) {
        // A missing app ops service gives -1, unknown, rather than a guess.
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (appOps == null) {
            return -1;
        }
        try {
            // MODE_ALLOWED is the only mode counted as granted, so MODE_DEFAULT and MODE_IGNORED
            // both give 0.
            int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                    context.getPackageName());
            return mode == AppOpsManager.MODE_ALLOWED ? 1 : 0;
        } catch (RuntimeException e) {
            // Any runtime failure of the check is logged and reported as unknown.
            logger.error(null, e);
            return -1;
        }
    }

    /**
     * Alias with the same 1, 0 or -1 result as getUsageAccessState().
     */
    public static int getUsageStatus(Context context) {
        return getUsageAccessState(context);
    }

    public static int checkType8Permission(Context context) {
        return getUsageAccessState(context);
    }

    // ---- notification access (type 5) ----

    public static int getNotificationStatus(Context context) {
        // Granted when this package is among the packages with an enabled notification listener;
        // the list holds packages, so any listener service of the app counts.
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName()) ? 1 : 0;
    }

    public static int checkType5Permission(Context context) {
        return getNotificationStatus(context);
    }

    // ---- accessibility (type 9) ----

    public static int getAccessibilityStatus(Context context) {
        // The setting is a colon-separated list of flattened component names, e.g.
        // "other.app/.A:my.app/.B" gives 1 when the package is my.app; a null or empty setting
        // means no service is on.
        String services = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (TextUtils.isEmpty(services)) {
            return 0;
        }
        for (String service : services.split(":")) {
            // Entries that do not parse give null and are skipped.
            ComponentName name = ComponentName.unflattenFromString(service);
            if (name != null && context.getPackageName().equals(name.getPackageName())) {
                return 1;
            }
        }
        return 0;
    }

    public static int checkAccessibilityPermission(Context context) {
        return getAccessibilityStatus(context);
    }

    // ---- exact alarms (type 15) ----

    public static boolean hasExtendedPermission() {
        // Exact alarm access exists from Android 12 (API 31, S) on.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    public static boolean isType15Supported() {
        return hasExtendedPermission();
    }

    public static int getExtendedStatus() {
        // Below Android 12 exact alarms need no grant, so the state is 1.
        if (!hasExtendedPermission()) {
            return 1;
        }
        // Read from the app-wide context because this check takes no Context; until that context
        // is set the state is -1.
        Context context = AppConfig.context;
        if (context == null) {
            return -1;
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        return alarmManager != null && alarmManager.canScheduleExactAlarms() ? 1 : 0;
    }

    public static int checkType15Permission() {
        return getExtendedStatus();
    }

    // ---- battery optimization ----

    public static boolean isIgnoringBatteryOptimizations(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A missing power service counts as not ignoring.
        return pm != null && pm.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    public static boolean isBatteryOptimizationIgnored(Context context) {
        return isIgnoringBatteryOptimizations(context);
    }

    public static boolean isReady(Context context) {
        return isIgnoringBatteryOptimizations(context);
    }

    /** Asks the system to let the app ignore battery optimization; the answer comes to onActivityResult(requestCode). */
    public static void requestPermission(Activity activity, int requestCode) {
        // Asks for this package directly through the system dialog. If that fails, the general
        // battery optimization list opens with the same request code. A second failure is only
        // logged, so no result arrives.
        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                Uri.parse("package:" + activity.getPackageName()));
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (RuntimeException e) {
            logger.error(null, e);
            try {
                activity.startActivityForResult(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS), requestCode);
            } catch (RuntimeException e2) {
                logger.error(null, e2);
            }
        }
    }

    public static void requestPermissionForResult(Activity activity, int requestCode) {
        requestPermission(activity, requestCode);
    }

    // ---- all files access ----

    public static boolean hasAllFilesAccess() {
        // Before Android 11 (R) there is no all files access grant, so it counts as held.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager();
    }

    /**
     * Opens the "all files access" screen of this app for a result. Throws when no screen handles
     * it, so that the caller can fall back to the general one.
     */
    public static void requestAllFilesAccess(Activity activity, int requestCode, boolean showGuide) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openAllFilesAccessSettings(Activity activity, int requestCode, boolean showGuide) {
        requestAllFilesAccess(activity, requestCode, showGuide);
    }

    public static void requestManageStoragePermission(Activity activity, int requestCode, boolean showGuide) {
        requestAllFilesAccess(activity, requestCode, showGuide);
    }

    // ---- settings screens ----

    /** Opens this app's details page in system settings. */
    public static void openPermissionSettings(Activity activity, int requestCode, boolean forResult) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName()));
        try {
            // requestCode is used only on the for-result path; otherwise the screen opens with no
            // answer back.
            if (forResult) {
                activity.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivity(intent);
            }
        } catch (RuntimeException e) {
            // A device without the details screen logs the failure instead of crashing the caller.
            logger.error(null, e);
        }
    }

    public static void openPermissionPage(Activity activity, int requestCode, boolean forResult) {
        openPermissionSettings(activity, requestCode, forResult);
    }

    public static void openSystemAccessibilitySettings(Activity activity) {
        try {
            // Opens the system list of accessibility services, where the user turns on this app's
            // service.
            activity.startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
        } catch (RuntimeException e) {
            logger.error(null, e);
        }
    }

    /** The general guide: the system accessibility screen. */
    public static void openDefaultGuide(Activity activity) {
        openSystemAccessibilitySettings(activity);
    }
}
