/*
 * Finds the foreground app, choosing on each call between two sources: the usage-events log when
 * usage access is allowed, and the running-process list otherwise. The constructor creates the
 * shared AppUsageController once and keeps its UsageStatsManager. getForegroundTask refreshes the
 * cached access flag at most once a second, then asks the chosen TaskInfoSource. startScheduler
 * runs a MonitorRunnable on one background thread every 200 ms, and stopScheduler cancels it.
 * Results are TaskInfo values, or null when no foreground app is found.
 */
package applock.monitor;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.SystemClock;

import app.core.CrashReporter;
import app.core.ThLogger;

import logutil.LogHelper;

import lockmonitor.LockMonitorEngine;

import runnables.MonitorRunnable;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import ora.lib.applock.service.AppLockMonitorService;

public final class ForegroundAppMonitor {
   public static final ThLogger logger = ThLogger.forClass(ForegroundAppMonitor.class);
   /**
    * Set in the static block to the same object as logger, so both names write to one ThLogger.
    */
   public static final ThLogger sLogger;
   @SuppressLint("StaticFieldLeak")
   public volatile static ForegroundAppMonitor instance;
   public final ActivityManager activityManager;
   public final Context context;
   public final AppUsageController usageController;
   public LockMonitorEngine callback;
   public ScheduledFuture<?> scheduledTask;
   /**
    * Created on the first start and kept after a stop, so a restart reuses the same single thread.
    */
   public ScheduledExecutorService executor;
   public String lastPackageName;
   /**
    * Fallback source. It takes the first process at foreground importance. Its top package is the
    * first pkgList entry, skipping a leading applications-provider entry, and its base package is
    * the last entry. For example, [com.android.providers.applications, x, y] gives top x and base
    * y. A process whose only entry is that provider is passed over.
    */
   public final TaskInfoSource runningProcessSource = new TaskInfoSource() {
      @Override
      public final TaskInfo getTopTask() {
         List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfos = ForegroundAppMonitor.this.activityManager.getRunningAppProcesses();
         if (runningAppProcessInfos != null) {
            for (ActivityManager.RunningAppProcessInfo process : runningAppProcessInfos) {
               // 100: foreground importance
               if (process.importance != 100) {
                  continue;
               }

               String[] packageNameList = process.pkgList;
               int startPos = 0;
               if (packageNameList[0].equalsIgnoreCase("com.android.providers.applications")) {
                  startPos = 1;
               }

               if (packageNameList.length > startPos) {
                  return new TaskInfo(packageNameList[startPos], packageNameList[packageNameList.length - 1], null);
               }
            }

            return null;
         } else {
            ForegroundAppMonitor.sLogger.warn("runningAppProcessInfos is null!", null);
            return null;
         }
      }
   };
   /**
    * Preferred source. It replays the last 60 seconds of usage events in order and keeps the
    * package of the latest ACTIVITY_RESUMED. It clears that package when the same package later
    * reports ACTIVITY_PAUSED, and ignores pauses from other packages. For example, A resumed, A
    * paused, B resumed gives B. A resumed, B resumed, B paused gives null, because A is not
    * restored.
    */
   public final TaskInfoSource usageStatsSource = new TaskInfoSource() {
      @Override
      public final TaskInfo getTopTask() {
         AppUsageController controller = ForegroundAppMonitor.this.usageController;
         ThLogger controllerLogger = AppUsageController.logger;
         controllerLogger.debug("==> getTopTaskInfo");
         long now = System.currentTimeMillis();
         UsageEvents events = controller.usageStatsManager.queryEvents(now - 60000L, now);
         TaskInfo taskInfo = null;
         String packageName = null;
         String className = null;
         if (events != null) {
            // One Event object is refilled by getNextEvent for every entry.
            UsageEvents.Event event = new UsageEvents.Event();
            while (events.hasNextEvent()) {
               if (events.getNextEvent(event)) {
                  if (event.getEventType() == UsageEvents.Event.ACTIVITY_RESUMED) {
                     packageName = event.getPackageName();
                     className = event.getClassName();
                  } else if (event.getEventType() == UsageEvents.Event.ACTIVITY_PAUSED) {
                     if (!event.getPackageName().equals(packageName)) {
                        continue;
                     }

                     packageName = null;
                  }
               }
            }
         }

         if (packageName != null) {
            controllerLogger.debug("packageName: " + packageName);
            taskInfo = new TaskInfo(packageName, null, className);
         }

         if (taskInfo != null) {
            LogHelper.log(new StringBuilder("getTopPackageName: "), taskInfo.topPackageName, ForegroundAppMonitor.sLogger);
         }

         return taskInfo;
      }
   };

   /**
    * Works with the application context. The AppUsageController instance is built under
    * double-checked locking on its class, so concurrent constructors create a single controller.
    */
   public ForegroundAppMonitor(AppLockMonitorService service) {
      this.lastPackageName = "";
      this.context = service.getApplicationContext();
      if (AppUsageController.instance == null) {
         synchronized (AppUsageController.class) {
            if (AppUsageController.instance == null) {
               AppUsageController controller = new AppUsageController();
               AppUsageController.appContext = this.context.getApplicationContext();
               controller.usageStatsManager = (UsageStatsManager) this.context.getSystemService("usagestats");
               AppUsageController.instance = controller;
            }
         }
      }

      this.usageController = AppUsageController.instance;
      this.activityManager = (ActivityManager) this.context.getApplicationContext().getSystemService("activity");
   }

   public final TaskInfo getForegroundTask() {
      // Usage access is re-checked at most once per second
      long now = SystemClock.elapsedRealtime();
      // Times come from elapsedRealtime. After a check at 500 ms, calls at 1500 and 2500 recheck,
      // while a call at 1800 reuses the cached flag.
      if (now - AppUsageController.lastCheckTime >= 1000L) {
         AppUsageController.lastCheckTime = now;
         // The uid is looked up once and then cached. If the lookup throws, the exception is
         // reported, appUid stays negative and access counts as denied until a later check
         // succeeds.
         if (AppUsageController.appUid < 0) {
            try {
               AppUsageController.appUid = AppUsageController.appContext.getPackageManager()
                       .getApplicationInfo(this.context.getPackageName(), 0).uid;
            } catch (Exception e) {
               CrashReporter.getInstance().report(e);
            }
         }

         if (AppUsageController.appUid >= 0) {
            AppOpsManager appOpsManager = (AppOpsManager) this.context.getSystemService("appops");
            if (appOpsManager != null) {
               // A result of 0 is AppOpsManager.MODE_ALLOWED, and any other mode means denied. If
               // the AppOpsManager is null, the previous flag is kept.
               AppUsageController.usageAccessGranted = appOpsManager.checkOpNoThrow(
                       "android:get_usage_stats", AppUsageController.appUid, this.context.getPackageName()) == 0;
            }
         } else {
            AppUsageController.usageAccessGranted = false;
         }
      }

      TaskInfoSource source;
      if (AppUsageController.usageAccessGranted) {
         sLogger.info("Start AppUsage Mode");
         source = this.usageStatsSource;
      } else {
         sLogger.error("No usage access permission, startScanning RunningAppProcess Mode", null);
         source = this.runningProcessSource;
      }

      TaskInfo taskInfo = source.getTopTask();
      if (taskInfo != null) {
         ThLogger log = sLogger;
         StringBuilder sb = new StringBuilder();
         sb.append("topPackageName : ");
         sb.append(taskInfo.topPackageName);
         log.warn(sb.toString(), null);
         log = sLogger;
         sb = new StringBuilder();
         sb.append("basePackageName: ");
         sb.append(taskInfo.basePackageName);
         log.warn(sb.toString(), null);
      } else {
         sLogger.warn("null taskInfo", null);
      }

      return taskInfo;
   }

   /**
    * Cancels any earlier task before scheduling, so repeated starts leave one loop running. The
    * first run starts at once, and each later run begins 200 ms after the previous one ends, on
    * one thread, so runs never overlap.
    */
   public final void startScheduler() {
      logger.info("Start Scheduler Engine, frequency: 200");
      if (this.scheduledTask != null) {
         this.scheduledTask.cancel(true);
      }

      if (this.executor == null) {
         this.executor = Executors.newSingleThreadScheduledExecutor();
      }

      this.scheduledTask = this.executor.scheduleWithFixedDelay(new MonitorRunnable(this, 4), 0L, 200L, TimeUnit.MILLISECONDS);
   }

   /**
    * Cancels with interrupt but leaves the executor alive for a later startScheduler.
    */
   public final void stopScheduler() {
      if (this.scheduledTask != null) {
         this.scheduledTask.cancel(true);
         this.scheduledTask = null;
      }

      this.lastPackageName = null;
   }

   static {
      sLogger = logger;
   }

   /**
    * Strategy for reading the foreground task. Both sources above implement it, and either may
    * return null.
    */
   public interface TaskInfoSource {
      TaskInfo getTopTask();
   }
}
