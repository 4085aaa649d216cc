/*
 * Static Android helpers around the package manager, system services, configuration and window,
 * used from across the app. Most lookups catch their failures and report null, false or -1 instead
 * of throwing, so callers must check those values. The region lookup falls from the SIM country to
 * the network country to the default locale's country. The system-bar methods build a new insets
 * controller over the window's decor view on every call. Many public methods only delegate to
 * another one under a second name, so behaviour changes belong in the target method. The only
 * non-final static state is the flag from the last clipboard copy, which didCopy reads back.
 */
package utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.usage.UsageStatsManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import java.io.File;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.core.ThLogger;

/**
 * Android helpers shared across the app: installed packages, screen size, night mode, RTL,
 * system bars, clipboard, sharing, region.
 */
public final class PackageUtils {
    /**
     * LOG is the same instance under a second name.
     */
    public static final ThLogger logger = new ThLogger("PackageUtils");
    public static final ThLogger LOG = logger;

    /** Whether the last {@link #copyToClipboard} call put the text on the clipboard. */
    private static boolean lastCopySucceeded = false;

    private PackageUtils() {
    }

    /** Version info of an installed package. */
    public static class PackageInfoHolder {
        public String packageName;
        public String versionName;
        public int versionCode;
    }

    /**
     * Adds no members; getPackageInfo returns this subtype, filled from the installed package.
     */
    public static class PackageInfoEntry extends PackageInfoHolder {
    }

    /** Label and version read from an APK file. */
    public static class ApkInfo {
        /**
         * parseApk falls back to packageName when no label resolves.
         */
        public String packageName;
        public String appName;
        public String versionName;
        public int versionCode;
    }

    // ---- packages ----

    public static boolean isPackageInstalled(Context context, String packageName) {
        // A null context or empty name gives false without calling the package manager.
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // Only existence matters: flags 0 asks for no extra data, and NameNotFoundException or
            // any RuntimeException reads as not installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return false;
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        return isPackageInstalled(context, packageName);
    }

    public static PackageInfoEntry getPackageInfo(Context context, String packageName) {
        // Only null is rejected here; an empty name goes on to the package manager.
        if (context == null || packageName == null) {
            return null;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            PackageInfoEntry entry = new PackageInfoEntry();
            entry.packageName = info.packageName;
            entry.versionName = info.versionName;
            entry.versionCode = info.versionCode;
            return entry;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            // Failures are logged and reported as null, so callers must null-check the result.
            logger.error(null, e);
            return null;
        }
    }

    public static String getAppName(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return null;
        }
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            CharSequence label = pm.getApplicationLabel(info);
            return label == null ? null : label.toString();
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return null;
        }
    }

    public static String getAppLabel(Context context, String packageName) {
        return getAppName(context, packageName);
    }

    public static boolean isSystemApp(Context context, String packageName) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
            // FLAG_UPDATED_SYSTEM_APP is tested too, so a preinstalled app that has since been
            // updated still counts as a system app.
            return (info.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            // The try also covers a null context, whose NullPointerException is a RuntimeException
            // and so gives false.
            return false;
        }
    }

    /** Reads the label and version of an APK file; null when it cannot be parsed. */
    public static ApkInfo parseApk(PackageManager pm, File file) {
        if (pm == null || file == null) {
            return null;
        }
        String path = file.getAbsolutePath();
        // The package manager returns null for a file it cannot read as an APK, which ends the
        // parse here.
        PackageInfo info = pm.getPackageArchiveInfo(path, 0);
        if (info == null) {
            return null;
        }
        ApkInfo apkInfo = new ApkInfo();
        apkInfo.packageName = info.packageName;
        apkInfo.versionName = info.versionName;
        apkInfo.versionCode = info.versionCode;
        ApplicationInfo appInfo = info.applicationInfo;
        if (appInfo != null) {
            // Pointing both source paths at the file lets the package manager load the label from
            // this APK's resources.
            appInfo.sourceDir = path;
            appInfo.publicSourceDir = path;
            CharSequence label = pm.getApplicationLabel(appInfo);
            apkInfo.appName = label == null ? null : label.toString();
        }
        // An APK with no readable label gets its package name as appName.
        if (TextUtils.isEmpty(apkInfo.appName)) {
            apkInfo.appName = info.packageName;
        }
        return apkInfo;
    }

    /**
     * Whether an older build of this app, installed under another package name, is still on the
     * device. {@code packageName} null means the app's known former package name.
     */
    public static boolean isObsoleteVersionInstalled(Context context, String packageName) {
        if (context == null) {
            return false;
        }
        if (packageName == null) {
            return false;
        }
        // True only for a package other than the running app that is installed; the app's own
        // package name gives false.
        return !packageName.equals(context.getPackageName()) && isPackageInstalled(context, packageName);
    }

    /** Whether the app can clear other apps' caches itself (permission held, below Android 6). */
    public static boolean canCleanCacheDirectly(Context context) {
        // From Android 6 (API 23) this gives false whatever the permission state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return false;
        }
        return context.checkCallingOrSelfPermission("android.permission.CLEAR_APP_CACHE")
                == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isAppInForeground(boolean defaultValue) {
        try {
            // getMyMemoryState fills the info for this app's own process; FOREGROUND or VISIBLE
            // importance counts as in front, and any lower importance does not.
            ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(info);
            return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    || info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
        } catch (RuntimeException e) {
            // defaultValue is returned only when the query throws.
            return defaultValue;
        }
    }

    public static boolean isAppForeground(boolean defaultValue) {
        return isAppInForeground(defaultValue);
    }

    public static int getStandbyBucket(Context context) {
        // App standby buckets exist from API 28; -1 stands for an older release, a missing service
        // or a failed call alike, so callers cannot tell these apart.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return -1;
        }
        UsageStatsManager usm = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        if (usm == null) {
            return -1;
        }
        try {
            return usm.getAppStandbyBucket();
        } catch (RuntimeException e) {
            return -1;
        }
    }

    public static boolean shouldShowPermissionRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    // ---- system ----

    /** Reads an Android system property such as ro.miui.ui.version.name; null when unknown. */
    public static String getSystemProperty(String key) {
        try {
            // SystemProperties is reached by reflection; any failure in finding the class or
            // method or in invoking it is logged at debug level and gives null.
            Class<?> cls = Class.forName("android.os.SystemProperties");
            Method get = cls.getMethod("get", String.class);
            Object value = get.invoke(null, key);
            // An empty property is treated like a missing one, so callers only need to test for
            // null.
            if (value instanceof String && !TextUtils.isEmpty((String) value)) {
                return (String) value;
            }
        } catch (Exception e) {
            logger.debug("Cannot read system property " + key);
        }
        return null;
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        // With no active network the info is null, which gives false.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getSimRegion(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return null;
        }
        String iso = tm.getSimCountryIso();
        // An empty ISO becomes null so getRegion can fall through; codes are upper-cased, e.g.
        // "us" becomes "US".
        return TextUtils.isEmpty(iso) ? null : iso.toUpperCase(Locale.ENGLISH);
    }

    /** The user's region: the SIM's country where there is one, else the locale's. */
    public static String getRegion(Context context) {
        // A null context skips both telephony steps and goes straight to the default locale's
        // country.
        String region = context == null ? null : getSimRegion(context);
        if (TextUtils.isEmpty(region)) {
            TelephonyManager tm = context == null ? null
                    : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null && !TextUtils.isEmpty(tm.getNetworkCountryIso())) {
                region = tm.getNetworkCountryIso().toUpperCase(Locale.ENGLISH);
            } else {
                // The locale's country can itself be empty, so an empty string may come back.
                region = Locale.getDefault().getCountry().toUpperCase(Locale.ENGLISH);
            }
        }
        return region;
    }

    public static String getCountry(Context context) {
        return getRegion(context);
    }

    public static String formatDate(long time) {
        // Month and day only, e.g. a time on March 5 formats as "03/05" in the default locale.
        return new SimpleDateFormat("MM/dd", Locale.getDefault()).format(new Date(time));
    }

    // ---- screen ----

    public static Point getScreenSize(Context context) {
        Point point = new Point();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            // getRealSize gives the full display size, system bar areas included; without a window
            // manager the resources' display metrics are used.
            wm.getDefaultDisplay().getRealSize(point);
        } else {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            point.set(dm.widthPixels, dm.heightPixels);
        }
        return point;
    }

    /** Screen width in dp. */
    public static float getScreenWidthDp(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Example: 1080 px at density 2.625 gives about 411.4 dp.
        return dm.widthPixels / dm.density;
    }

    /** Screen width in dp (the callers divide it by a cell width in dp). */
    public static float getScreenWidth(Context context) {
        return getScreenWidthDp(context);
    }

    public static boolean isRtl(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        // The configuration's direction is checked first; the default locale is a second route, so
        // a right-to-left language locale gives true even when the configuration is left-to-right.
        if (configuration.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            return true;
        }
        return TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    public static boolean isNightMode(Context context) {
        // uiMode packs the UI type and night bits together; masking keeps only the night bits, so
        // an undefined night mode counts as not night.
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }

    public static boolean isDarkMode(Context context) {
        return isNightMode(context);
    }

    public static boolean isDarkTheme(Context context) {
        return isNightMode(context);
    }

    // ---- system bars ----

    private static WindowInsetsControllerCompat controller(Window window) {
        // Built again on each call from the window and its decor view; nothing is cached.
        return new WindowInsetsControllerCompat(window, window.getDecorView());
    }

    /** Dark status bar icons when {@code light} is true, white icons when false. */
    public static void setLightStatusBar(Window window, boolean light) {
        if (window == null) {
            return;
        }
        controller(window).setAppearanceLightStatusBars(light);
    }

    /**
     * This method and the next five only delegate to setLightStatusBar; none of them changes
     * colours, flags or how the decor fits the system windows.
     */
    public static void setStatusBarLight(Window window, boolean light) {
        setLightStatusBar(window, light);
    }

    public static void updateWindow(Window window, boolean light) {
        setLightStatusBar(window, light);
    }

    public static void setWindowFlag(Window window, boolean light) {
        setLightStatusBar(window, light);
    }

    public static void configureWindow(Window window, boolean light) {
        setLightStatusBar(window, light);
    }

    public static void setStatusBarTranslucent(Window window, boolean light) {
        setLightStatusBar(window, light);
    }

    public static void disableEdgeToEdge(Window window, boolean light) {
        setLightStatusBar(window, light);
    }

    public static void setDecorFitsSystemWindows(Window window, boolean fits) {
        if (window != null) {
            WindowCompat.setDecorFitsSystemWindows(window, fits);
        }
    }

    public static void setStatusBarColor(Window window, int color, boolean lightIcons) {
        if (window == null) {
            return;
        }
        // lightIcons is passed on as light, so true gives dark icons, which suit a light bar
        // colour.
        window.setStatusBarColor(color);
        setLightStatusBar(window, lightIcons);
    }

    public static void applyNavigationBarColor(Window window, int color, boolean lightIcons) {
        if (window == null) {
            return;
        }
        window.setNavigationBarColor(color);
        // Same meaning for the navigation bar: true gives dark navigation icons.
        controller(window).setAppearanceLightNavigationBars(lightIcons);
    }

    /** Lets the activity's content draw under the system bars. */
    public static void enableEdgeToEdge(Activity activity, boolean edgeToEdge) {
        Window window = activity.getWindow();
        // When edgeToEdge is true the decor stops fitting the system windows so content can go
        // under the bars, and both bar colours become 0, fully transparent, so that content shows
        // through. Passing false restores fitting but leaves the bar colours as they are.
        WindowCompat.setDecorFitsSystemWindows(window, !edgeToEdge);
        if (edgeToEdge) {
            window.setStatusBarColor(0);
            window.setNavigationBarColor(0);
        }
    }

    public static void setupSystemBars(Activity activity) {
        enableEdgeToEdge(activity, true);
    }

    /** Hides or shows the system bars. */
    public static void setImmersive(Activity activity, boolean immersive) {
        Window window = activity.getWindow();
        WindowInsetsControllerCompat c = controller(window);
        if (immersive) {
            // A swipe brings hidden bars back for a short time over the content instead of showing
            // them for good.
            c.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            c.hide(WindowInsetsCompat.Type.systemBars());
        } else {
            // Showing does not reset the swipe behaviour that was set when the bars were hidden.
            c.show(WindowInsetsCompat.Type.systemBars());
        }
    }

    public static void restoreSystemBars(Activity activity) {
        setImmersive(activity, false);
    }

    public static void refreshSystemUi(Activity activity) {
        // Asks the decor view to dispatch the window insets again, so insets listeners in the
        // hierarchy run once more.
        ViewCompat.requestApplyInsets(activity.getWindow().getDecorView());
    }

    // ---- clipboard, sharing, files ----

    public static void copyToClipboard(Context context, String label, String text) {
        // Cleared first, so a missing service or a throwing setPrimaryClip leaves didCopy false.
        lastCopySucceeded = false;
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null) {
            return;
        }
        try {
            cm.setPrimaryClip(ClipData.newPlainText(label, text));
            // Set only after the clip has been placed without an exception.
            lastCopySucceeded = true;
        } catch (RuntimeException e) {
            logger.error(null, e);
        }
    }

    public static boolean didCopy() {
        return lastCopySucceeded;
    }

    /** Whether the app should show its own "copied" toast (Android 13+ shows one itself). */
    public static boolean isToastEnabled() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU;
    }

    public static void share(Activity activity, String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The subject is optional; the text is always put, even when it is null.
        if (subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        intent.putExtra(Intent.EXTRA_TEXT, text);
        try {
            // The chooser has no title; a failure to start it, such as no handling activity, is
            // logged instead of thrown.
            activity.startActivity(Intent.createChooser(intent, null));
        } catch (RuntimeException e) {
            logger.error(null, e);
        }
    }

    public static void shareUrl(Activity activity, String title, String url) {
        share(activity, title, url);
    }

    public static Uri getUriForFile(Context context, File file) {
        // The authority is the package name plus ".fileprovider", which has to match the provider
        // declared in the manifest, or FileProvider throws.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    public static Uri getFileUri(Context context, File file) {
        return getUriForFile(context, file);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // A BitmapDrawable's own bitmap is returned as it is, not copied.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables such as plain colours report -1 for intrinsic size; clamping to 1 keeps
        // createBitmap from failing, so a colour drawable yields a 1x1 bitmap.
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must be set before drawing; a new drawable's bounds are empty, so without this
        // step nothing would be drawn.
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }
}
