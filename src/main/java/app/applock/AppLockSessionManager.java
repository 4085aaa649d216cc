/*
 * Lists launchable apps by querying the package manager for activities that handle the launcher
 * intent. Each distinct package other than this app's becomes an AppInfo filled from its
 * PackageInfo. One shared instance holds the application context.
 */
package app.applock;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.core.ThLogger;

import model.AppInfo;

/** Lists the apps installed on the device that can be opened from the launcher. */
public final class AppLockSessionManager {
    public static final ThLogger LOG = new ThLogger("AppLockSessionManager");

    @SuppressLint("StaticFieldLeak")
    private static volatile AppLockSessionManager instance;

    public final Context context;

    private AppLockSessionManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Double-checked locking on the volatile field, so concurrent first callers share a single
     * instance.
     */
    public static AppLockSessionManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AppLockSessionManager.class) {
                if (instance == null) {
                    instance = new AppLockSessionManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * One AppInfo per launchable app other than this one: package, label, install time, version
     * name and installer.
     */
    public ArrayList<AppInfo> getAppInfos() {
        ArrayList<AppInfo> result = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // An app with several launcher activities is returned once per activity, so duplicates are
        // removed below.
        List<ResolveInfo> activities = pm.queryIntentActivities(launcher, 0);
        HashSet<String> seen = new HashSet<>();
        for (ResolveInfo resolveInfo : activities) {
            String packageName = resolveInfo.activityInfo.packageName;
            // The own-package check runs first, so this app is never added to seen. add returns
            // false for a package already handled, so two launcher activities of one package give
            // one entry.
            if (packageName.equals(context.getPackageName()) || !seen.add(packageName)) {
                continue;
            }
            AppInfo appInfo = new AppInfo(packageName);
            try {
                PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
                ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                // A missing ApplicationInfo or label falls back to the package name.
                CharSequence label = applicationInfo != null ? pm.getApplicationLabel(applicationInfo) : null;
                appInfo.setAppName(label != null ? label.toString() : packageName);
                appInfo.installTime = packageInfo.firstInstallTime;
                appInfo.versionName = packageInfo.versionName;
                appInfo.installer = pm.getInstallerPackageName(packageName);
            } catch (PackageManager.NameNotFoundException | RuntimeException e) {
                LOG.warn("Failed to read package " + packageName, e);
                appInfo.setAppName(packageName);
            }
            result.add(appInfo);
        }
        // Order follows the query's result; nothing is sorted.
        return result;
    }
}
