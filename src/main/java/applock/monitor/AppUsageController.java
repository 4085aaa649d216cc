/*
 * Holds process-wide state for foreground-app detection: one lazily created instance carrying the
 * UsageStatsManager, plus static caches of the app uid, the usage-access result and the last check
 * time.
 */
package applock.monitor;

import android.annotation.SuppressLint;
import android.app.usage.UsageStatsManager;
import android.content.Context;

import app.core.ThLogger;

public final class AppUsageController {
   public static final ThLogger logger = new ThLogger("AppUsageController");
   public static long lastCheckTime = 0L;
   @SuppressLint("StaticFieldLeak")
   public static AppUsageController instance;
   public static boolean usageAccessGranted = false;
   public static Context appContext;
   public static int appUid = -1;
   public UsageStatsManager usageStatsManager;
}
