/*
 * Runs one of several deferred jobs, picked by an integer kind, against a stored target object, so
 * one Runnable type can be posted for unrelated work. Kind 0 finishes setting up a
 * PerfApplication: it wires context, config, a rate-limited monitor, the log source and the
 * session callback, builds the metrics and event builders, marks the application started, and then
 * drains its queued pending events onto its executor. Kind 1 refreshes AppSettings and kind 2
 * passes the target to j_2.c. Every other kind decides which follow-up screen, if any, a
 * TaskResultFragment opens, and then bumps a counter.
 */
package app.task2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.applovin.impl.pa_2;
import com.vungle.ads.internal.executor.j_2;

import app.settings.AppSettings;
import app.settings.SettingsManager;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import home.TaskResultFragment;

import ora.lib.common.ui.activity.RateStartsActivity;
import ora.lib.common.ui.activity.SuggestIgnoreBatteryActivity;
import ora.lib.common.ui.activity.UsbFlashDiskDialogActivity;

import app.checker.AppReadyChecker;
import cleaner.CleanRecorder;
import app.core.ThLogger;
import device.DeviceInfo;
import app.inject.Provider;
import logutil.LogHelper;
import app.perf.config.LogSourceHolder;
import app.perf.config.PerfConfig;
import app.perf.model.PerfEvent;
import app.perf.model.PerfMetrics;
import app.perf.monitor.ListenerRegistry;
import app.perf.util.OptionalValue;
import app.perf.util.RateLimit;
import prefs.PrefsStore;
import app.rate.RateController;
import app.remote.RemoteLogSender;
import app.remoteconfig2.RemoteConfigController;

public final class TaskRunnable implements Runnable {
    // Selects which task run() performs on the target.
    public final int kind;
    /**
     * Its type must match kind: PerfApplication for 0, AppSettings for 1, j_2 for 2, and
     * TaskResultFragment for any other value, because run() casts it without checking.
     */
    public final Object target;

    /**
     * Always builds a kind-1 task, so running it only calls refresh() on the given settings.
     */
    public TaskRunnable(SettingsManager.Callback callback, AppSettings appSettings) {
        this.kind = 1;
        this.target = appSettings;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                PerfApplication perfApplication = (PerfApplication) this.target;
                RemoteLogSender remoteLogSender = perfApplication.remoteLogSender;
                remoteLogSender.ensureAvailable();
                // The context and package name are set first because the monitor, the log source
                // lookup and the event builder below all read them.
                perfApplication.context = remoteLogSender.applicationContext;
                perfApplication.packageName = perfApplication.context.getPackageName();
                perfApplication.prefs = PerfConfig.getInstance();
                Context context = perfApplication.context;
                TimeUnit timeUnit = TimeUnit.MINUTES;
                RateLimit rateLimit = new RateLimit(100L, 1L, timeUnit);
                perfApplication.breakInMonitor = new BreakInMonitor(context, rateLimit);

                perfApplication.listenerRegistry = ListenerRegistry.getInstance();
                Provider provider = perfApplication.sessionProvider;
                PerfConfig perfConfig = perfApplication.prefs;
                LogSourceHolder logSourceHolder = LogSourceHolder.instance;
                // Creates the shared LogSourceHolder lazily under the class lock, so concurrent
                // runs end up with one instance; the unsynchronized read just above is replaced by
                // the value read inside the lock.
                synchronized (LogSourceHolder.class) {
                    if (LogSourceHolder.instance == null) {
                        LogSourceHolder.instance = new LogSourceHolder();
                    }
                    logSourceHolder = LogSourceHolder.instance;
                }
                // A remotely configured log source wins and is cached; otherwise fall back to the stored one.
                Long remoteLogSource = perfConfig.remoteConfig.getRemoteConfigValueOrDefault("fpr_log_source", -1L);
                Map<Long, String> logSourceNames = LogSourceHolder.logSourceNames;
                String logSource;
                // Example: when no remote value is set, the default -1 is looked up; unless -1 is
                // a key in the map, the stored log source is used, or "FIREPERF" when none is
                // stored. A known key with a non-null name is written to the device cache and used
                // directly.
                if (logSourceNames.containsKey(remoteLogSource) && (logSource = logSourceNames.get(remoteLogSource)) != null) {
                    perfConfig.deviceCache.setValue("com.google.firebase.perf.LogSourceName", logSource);
                } else {
                    OptionalValue<String> cachedLogSource = perfConfig.getLogSource(logSourceHolder);
                    if (cachedLogSource.isAvailable()) {
                        logSource = cachedLogSource.get();
                    } else {
                        logSource = "FIREPERF";
                    }
                }
                perfApplication.sessionCallback = new SessionCallbackImpl(provider, logSource);
                ConcurrentLinkedQueue concurrentLinkedQueue = perfApplication.pendingEvents;
                ListenerRegistry listenerRegistry = perfApplication.listenerRegistry;
                // The registry holds only a weak reference to the static instance, and the add
                // happens under the list's own lock, matching how other threads would guard the
                // same list.
                WeakReference weakReference = new WeakReference(PerfApplication.instance);
                synchronized (listenerRegistry.listeners) {
                    listenerRegistry.listeners.add(weakReference);
                }
                PerfMetrics.Builder metricsBuilder = PerfMetrics.newBuilder();
                perfApplication.perfMetrics = metricsBuilder;
                RemoteLogSender remoteLogSender2 = perfApplication.remoteLogSender;
                remoteLogSender2.ensureAvailable();
                metricsBuilder.setApplicationId(remoteLogSender2.options.applicationId);
                PerfEvent.Builder eventBuilder = PerfEvent.newBuilder();
                eventBuilder.setPackageName(perfApplication.packageName);
                eventBuilder.applyDefaults();
                Context appContext = perfApplication.context;
                // Stays empty when the package is not found or its versionName is null, so
                // setVersionName never receives null.
                String versionName = "";
                try {
                    String installedVersion = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionName;
                    if (installedVersion != null) {
                        versionName = installedVersion;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                }
                eventBuilder.setVersionName(versionName);
                metricsBuilder.setEvent(eventBuilder);
                // Started is set before the queue is drained. The loop polls until the queue reads
                // empty, and a null from poll, which can happen if another consumer empties the
                // queue in between, is skipped rather than executed.
                perfApplication.started.set(true);
                while (!concurrentLinkedQueue.isEmpty()) {
                    PendingEvent pendingEvent = (PendingEvent) concurrentLinkedQueue.poll();
                    if (pendingEvent != null) {
                        perfApplication.executor.execute(new pa_2(1, perfApplication, pendingEvent));
                    }
                }
                return;
            case 1:
                ((AppSettings) this.target).refresh();
                return;
            case 2:
                j_2.c((j_2) this.target);
                return;
            default:
                Fragment taskResultFragment = (TaskResultFragment) this.target;
                ThLogger log = TaskResultFragment.LOG;
                // Tracks whether a screen has opened. Only the first eligible candidate is shown,
                // in this order: battery suggestion, then rating, then USB dialog.
                boolean shown = false;
                FragmentActivity activity = taskResultFragment.getActivity();
                // Returning here also skips the show-count increment at the end.
                if (activity == null || activity.isFinishing()) {
                    log.debug("Activity finished. Cancel showing rate");
                    return;
                }
                PrefsStore prefs = CleanRecorder.prefs;
                // The battery suggestion needs the stored show count to be a multiple of 5 (0, 5,
                // 10…), fewer than 5 earlier battery suggestions, and battery optimizations not
                // already ignored. When DeviceInfo.isSamsung() holds on UPSIDE_DOWN_CAKE, it is
                // shown only if the remote flag enables it.
                if (prefs.getInt(activity, 0, "task_result_show_times") % 5 == 0 && CleanRecorder.getIgnoreBatteryShownTimes(activity) < 5
                        && !AppReadyChecker.isIgnoringBatteryOptimizations(activity)
                        && (!DeviceInfo.isSamsung() || Build.VERSION.SDK_INT != Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                        || RemoteConfigController.getInstance().getBoolean("app", "ShowIgnoreBatteryOnSamsungApi34", false))) {
                    // The shown-times counter is raised before the activity launches, so the limit
                    // of 5 counts attempts, not completed views.
                    prefs.putInt(activity, CleanRecorder.getIgnoreBatteryShownTimes(activity) + 1, "has_shown_ignore_battery_in_task_result_times");
                    taskResultFragment.startActivity(new Intent(activity, (Class<?>) SuggestIgnoreBatteryActivity.class));
                    shown = true;
                }
                if (!shown) {
                    if (RateController.shouldShowRateDialog(activity)) {
                        // Stores the current task-result count at the moment the rate dialog
                        // opens.
                        prefs.saveValue(activity, "operation_count_when_show_rate_dialog", prefs.getInt(activity, 0, "task_result_show_times"));
                        taskResultFragment.startActivity(new Intent(activity, (Class<?>) RateStartsActivity.class));
                        shown = true;
                    } else {
                        shown = false;
                    }
                }
                if (!shown) {
                    // The USB dialog needs the remote flag on and the buy button never clicked;
                    // otherwise the method falls through to the "No tip" log.
                    if (RemoteConfigController.getInstance().getBoolean("app", "ShouldShowUsbFlashDiskDialog", false) && !prefs.getBoolean(activity, "has_clicked_usb_flash_disk_buy_button", false)) {
                        // Defaults to 3. A negative value disables the cap. Example: with a cap of
                        // 3 and 3 earlier shows, the limit is logged and nothing opens.
                        int maxTimes = (int) RemoteConfigController.getInstance().getLong(3L, "app", "ShowUsbFlashDiskDialogMaxTimes");
                        if (maxTimes >= 0 && CleanRecorder.getUsbDialogShownTimes(activity) >= maxTimes) {
                            LogHelper.logValue("Usb dialog shown times to the limit, dialogMaxTimes: ", maxTimes, log);
                        } else {
                            prefs.putInt(activity, CleanRecorder.getUsbDialogShownTimes(activity) + 1, "has_shown_usb_flash_disk_in_task_result_times");
                            taskResultFragment.startActivity(new Intent(activity, (Class<?>) UsbFlashDiskDialogActivity.class));
                            shown = true;
                        }
                    } else {
                        shown = false;
                    }
                }
                if (!shown) {
                    log.debug("No tip to show");
                }
                // The count is incremented after the checks on every path past the activity guard,
                // including when nothing is shown, so the modulo test above sees the value from
                // before this result.
                prefs.putInt(taskResultFragment.getContext(), CleanRecorder.getTaskResultShowTimes(taskResultFragment.getContext()) + 1, "task_result_show_times");
                return;
        }
    }

    /**
     * General form used for any kind. The caller must pair kind with a target of the matching
     * type.
     */
    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
