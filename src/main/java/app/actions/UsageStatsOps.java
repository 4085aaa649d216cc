/*
 * Returns the AppOpsManager mode of the usage-stats op for one uid and package.
 */
package app.actions;

import android.app.AppOpsManager;

public final class UsageStatsOps {

    public static int checkUsageStats(AppOpsManager manager, int uid, String pkgName) {
        return manager.unsafeCheckOp("android:get_usage_stats", uid, pkgName);
    }
}
