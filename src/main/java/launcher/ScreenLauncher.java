package launcher;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import app.core.ThLogger;
import app.permissionguide.PermissionSettingsProvider;
import permissioncore.AdRegistry;

/**
 * The special permissions that screens ask for before they start (usage access, all files access,
 * drawing over other apps, notifications and notification access): their state, the system
 * screens that grant them, and what the permission guide needs (the app's name and icon, the
 * guide last opened, the permission types it handles).
 */
public final class ScreenLauncher {
    public static final ThLogger LOG = new ThLogger("ScreenLauncher");
    private static final String PREFS = "permission_guide";

    /** Permission types the guide handles: overlay, notification access, usage access, accessibility. */
    public static final int[] permissionTypes = {1, 5, 8, 9};

    /** A guide that grants one permission. */
    public interface Guide {
        void show(Activity activity);
    }

    /** The guide opened last (kept so it is made once). */
    public static Guide launcher;

    /** Decides whether something may be shown now. */
    public interface ShowCondition {
        boolean shouldShow();
    }

    /** Colour and icon of an entry shown on a guide panel. */
    public interface LaunchInfo {
        int getColor();

        Drawable getIcon();
    }

    /** The app as the permission guides show it. */
    public static class AppInfo {
        public final Context context;

        public AppInfo(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public String getAppName() {
            ApplicationInfo info = context.getApplicationInfo();
            return String.valueOf(context.getPackageManager().getApplicationLabel(info));
        }

        public int getBackgroundColor() {
            return 0xFF2F6BFF;
        }

        public Drawable getAppDrawable() {
            try {
                return context.getPackageManager().getApplicationIcon(context.getPackageName());
            } catch (PackageManager.NameNotFoundException e) {
                return context.getApplicationInfo().loadIcon(context.getPackageManager());
            }
        }
    }

    /** Start-up options of the permission guide. */
    public static class Options {
        public final Application application;

        public Options(Application application) {
            this.application = application;
        }
    }

    private ScreenLauncher() {
    }

    // ---- usage access ----

    public static boolean hasUsageAccess(Context context) {
        return AdRegistry.getUsageAccessState(context) == 1;
    }

    public static boolean isUsageAccessGranted(Context context) {
        return hasUsageAccess(context);
    }

    /** Features that read app usage run only with usage access. */
    public static boolean isFeatureEnabled(Context context) {
        return hasUsageAccess(context);
    }

    public static void requestUsageAccess(Activity activity) {
        PermissionSettingsProvider.get().create(8).show(activity);
    }

    public static void open(Activity activity) {
        requestUsageAccess(activity);
    }

    public static void launch(Activity activity) {
        requestUsageAccess(activity);
    }

    // ---- storage ----

    public static boolean hasAllFilesAccess(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return AdRegistry.hasAllFilesAccess();
        }
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isAllFilesAccessGranted(Context context) {
        return hasAllFilesAccess(context);
    }

    public static boolean hasStorageAccess(Context context) {
        return hasAllFilesAccess(context);
    }

    public static boolean hasStoragePermission(Context context) {
        return hasAllFilesAccess(context);
    }

    // ---- drawing over other apps ----

    public static boolean hasOverlayPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }

    public static boolean canDrawOverlays(Context context) {
        return hasOverlayPermission(context);
    }

    // ---- notifications ----

    /** Posting notifications: the runtime permission from Android 13, the app switch before. */
    public static boolean isNotificationPermissionGranted(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
                    == PackageManager.PERMISSION_GRANTED;
        }
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static boolean canShow(Context context) {
        return isNotificationPermissionGranted(context);
    }

    /** Notification access: the app's notification listener is enabled. */
    public static boolean isNotificationBound(Context context) {
        return AdRegistry.getNotificationStatus(context) == 1;
    }

    public static boolean isPermissionGranted(Context context) {
        return isNotificationBound(context);
    }

    public static boolean canLaunchScreen(Context context) {
        return isNotificationBound(context);
    }

    /** Whether notification access is granted now (read after the user returns from settings). */
    public static Object create(Activity activity) {
        return Boolean.valueOf(isNotificationBound(activity));
    }

    // ---- guide flags ----

    public static void setFlag(String key, boolean value) {
        Context context = app.core.AppConfig.appContext;
        if (context == null) {
            return;
        }
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
