/*
 * Sets up app-wide services when the application starts and resumes. onAppStart registers three
 * event trackers with the Analytics singleton and adds the device's network region to each where
 * it is known. It then schedules a delayed first-open event, starts process-lifetime bookkeeping
 * through ProcessMonitor, and configures the update controllers, fetching the latest version if
 * remote config is already ready. onAppResume requests the install ID asynchronously, loads the
 * stored install time from the "main" preferences and registers a permission provider. Most of the
 * state touched here lives in shared singletons, so repeated calls depend on their flags and
 * contains checks to avoid registering the same thing twice.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.lifecycle.d0_2;

import antivirus.security.clean.master.battery.ora.R;

import access.PermissionAccessProvider;
import app.analytics2.HeartbeatTask;
import app.analytics2.ProcessDailyAliveTask;
import app.analytics2.ProcessMonitor;
import app.facebook.tracking.AppEventTracker;
import app.facebook.tracking.FacebookEventTracker;
import app.facebook.tracking.SingularEventTracker;
import app.facebook.tracking.TrackHandler;
import app.lifecycle.Analytics;
import app.lifecycle.FirstOpenRunnable;
import app.remoteconfig2.RemoteConfigController;
import app.update.ConfigListener;
import app.update.UpdateByGpController;
import app.update.UpdateController;
import app.util.AppUtils;
import app.util2.InstallIdListener;
import install.InstallTimeRecorder;
import installid.InstallIdApi;
import installid.InstallIdService;
import components.RemoteLogSender;
import nestedscroll.AppLifecycleObserver;
import utils.PackageUtils;
import permission.PermissionProvider;
import permission.PermissionRegistry;
import prefs.PrefsStore;
import app.core.CrashReporter;
import updateconfig.AppUpdateConfig;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Set;
import java.util.Timer;

import ora.security.MainApplication;

public final class AppStartupHook implements AppLifecycleHook {


    @Override
    public void onAppStart(MainApplication application) {
        // Three trackers are built: app events, Facebook, and Singular, the last with its key and
        // secret read from string resources.
        AppEventTracker appEventTracker = new AppEventTracker(application, new AppLifecycleObserver());
        FacebookEventTracker facebookEventTracker = new FacebookEventTracker(application, new PreconditionChecks());
        SingularEventTracker singularEventTracker = new SingularEventTracker(application.getString(R.string.singular_sdk_key), application.getString(R.string.singular_sdk_secret), new AppLifecycleObserver());
        Analytics analytics = Analytics.getInstance();
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        arrayList.add(appEventTracker);
        arrayList.add(facebookEventTracker);
        arrayList.add(singularEventTracker);
        if (arrayList.isEmpty()) {
            Analytics.logger.d("Please add at least one TrackHandler", null);
        }
        analytics.getClass();
        // The application must be stored before the loop, because each handler's initialize call
        // and the region lookup both read analytics.application.
        analytics.application = application;
        int iSize = arrayList.size();
        for (int i = 0; i < iSize; i++) {
            TrackHandler trackHandler = (TrackHandler) arrayList.get(i);
            // A handler already in registeredHandlers is not initialized again; the event and
            // session lists are checked separately, so a handler can be added to one list even
            // when it is already in another.
            if (!analytics.registeredHandlers.contains(trackHandler)) {
                trackHandler.initialize(analytics.application);
                analytics.registeredHandlers.add(trackHandler);
            }
            if (!analytics.eventHandlers.contains(trackHandler)) {
                analytics.eventHandlers.add(trackHandler);
            }
            if (!analytics.sessionHandlers.contains(trackHandler)) {
                analytics.sessionHandlers.add(trackHandler);
            }
            // arrayList2 is shared by every handler and is later passed to startSession, while
            // arrayList4 is rebuilt for each handler.
            trackHandler.addCommonParams(arrayList2);
            ArrayList arrayList4 = new ArrayList();
            TelephonyManager telephonyManager = (TelephonyManager) analytics.application.getApplicationContext().getSystemService("phone");
            String networkCountryIso;
            String region;
            // A region is taken only when both the SIM and the network country codes are
            // non-empty, and it is the network code upper-cased with Locale.ROOT, e.g. "gb"
            // becomes "GB"; otherwise no sim_network_region parameter is added.
            if (telephonyManager != null && !TextUtils.isEmpty(telephonyManager.getSimCountryIso())
                    && !TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
                region = networkCountryIso.toUpperCase(Locale.ROOT);
            } else {
                region = null;
            }
            if (!TextUtils.isEmpty(region)) {
                CrashReporter.addParam("sim_network_region", region, arrayList4);
            }
            trackHandler.addCommonParams(arrayList4);
        }
        // A session is started here only when an earlier call already initialized Analytics; the
        // first call only sets the flag.
        if (analytics.initialized) {
            Analytics.startSession(arrayList2);
        }
        analytics.initialized = true;
        Analytics.FirstOpenState firstOpenState = analytics.firstOpenState;
        // Until the has_send_first_open_event preference is true, each start posts a
        // FirstOpenRunnable to the main handler with a 2000 ms delay.
        if (!firstOpenState.prefs.getBoolean(firstOpenState.analytics.application, "has_send_first_open_event", false)) {
            analytics.mainHandler.postDelayed(new FirstOpenRunnable(analytics), 2000L);
        }

        MainApplication context = (MainApplication) analytics.application;
        // Double-checked locking creates the ProcessMonitor singleton only once, even when several
        // threads reach this point together.
        if (ProcessMonitor.instance == null) {
            synchronized (ProcessMonitor.class) {
                if (ProcessMonitor.instance == null) {
                    ProcessMonitor.instance = new ProcessMonitor(context);
                }
            }
        }
        ProcessMonitor processMonitor = ProcessMonitor.instance;
        // The started flag limits the bookkeeping and the timers below to one run per monitor
        // instance.
        if (!processMonitor.started) {
            ProcessMonitor.logger.info("onProcessStart");
            PrefsStore prefsStore = ProcessMonitor.prefs;
            Context monitorContext = processMonitor.context;
            long startTime = prefsStore.getLong(monitorContext, "process_start_time", 0L);
            long heartbeatTime = prefsStore.getLong(monitorContext, "last_heartbeat_time", 0L);
            // The previous alive time is the last heartbeat minus the previous start, stored only
            // when both are positive and the heartbeat is later; e.g. a start of 1,000 and a
            // heartbeat of 61,000 store 60,000 ms. This must run before process_start_time is
            // overwritten on the next line.
            if (startTime > 0 && heartbeatTime > 0 && heartbeatTime > startTime) {
                prefsStore.putLong(monitorContext, "last_process_alive_duration", heartbeatTime - startTime);
            }
            prefsStore.putLong(monitorContext, "process_start_time", System.currentTimeMillis());
            // The start count goes up by one for each process start and counts from 0 when the key
            // is absent.
            prefsStore.putLong(monitorContext, "process_start_count", prefsStore.getLong(monitorContext, "process_start_count", 0L) + 1);
            processMonitor.progressActiveDays = 0;
            // Each Timer has its own background thread. The daily task runs at once and then every
            // 86,400,000 ms (24 hours); the heartbeat runs first after 60 s and then every 60 s.
            new Timer().schedule(new ProcessDailyAliveTask(processMonitor), 0L, 86400000L);
            new Timer().schedule(new HeartbeatTask(processMonitor), 60000L, 60000L);
            processMonitor.started = true;
        }

        UpdateController updateController = UpdateController.getInstance();
        AppUpdateConfig appUpdateConfig = new AppUpdateConfig();
        Context applicationContext = application.getApplicationContext();
        x2.a_2.getColor(application, R.color.transparent);
        appUpdateConfig.color = x2.a_2.getColor(application, antivirus.security.clean.master.battery.ora.R.color.white);
        appUpdateConfig.versionCode = AppUtils.getAppVersionCode(application);
        x2.a_2.getColor(application, antivirus.security.clean.master.battery.ora.R.color.colorPrimary);
        // If AppUtils reports version code 0, the package manager's info for this package is used
        // instead; a null result leaves the code at 0.
        if (appUpdateConfig.versionCode == 0) {
            PackageUtils.PackageInfoHolder packageInfoHolder = PackageUtils.getPackageInfo(applicationContext, applicationContext.getPackageName());
            if (packageInfoHolder != null) {
                appUpdateConfig.versionCode = packageInfoHolder.versionCode;
            }
        }

        updateController.getClass();
        // Context, config and path resolver are set before fetchLatestVersion is called below.
        // That call happens only when remote config is already ready, and the ConfigListener
        // registered afterwards receives the controller in either case.
        updateController.context = application.getApplicationContext();
        updateController.appUpdateConfig = appUpdateConfig;
        updateController.pathResolver = updateController.new ImageCachePathResolver();
        UpdateByGpController updateByGpController = UpdateByGpController.getInstance();
        updateByGpController.getClass();
        updateByGpController.context = application.getApplicationContext();
        d0_2.i.f.a(updateByGpController);

        if (RemoteConfigController.getInstance().ready) {
            updateController.fetchLatestVersion();
        }
        RemoteConfigController remoteConfigController = RemoteConfigController.getInstance();
        remoteConfigController.addListener(new ConfigListener(updateController));

    }

    @Override
    public void onAppResume(MainApplication application) {
        Object lock = InstallIdService.lock;
        RemoteLogSender remoteLogSender = RemoteLogSender.getInstance();
        Preconditions.checkArgument(true, "Null is not a valid value of FirebaseApp.");
        ((InstallIdService) remoteLogSender.get(InstallIdApi.class)).getId().addOnCompleteListener(new InstallIdListener());
        InstallTimeRecorder installTimeRecorder = InstallTimeRecorder.getInstance();
        HashMap hashMap = new HashMap();
        hashMap.put("PermissionAccess", new PermissionAccessProvider());
        // The install time comes from the "main" preferences and stays 0 when the preferences are
        // null or the key is absent.
        SharedPreferences sharedPreferences = application.getSharedPreferences("main", 0);
        long installTime = 0L;
        if (sharedPreferences != null) {
            installTime = sharedPreferences.getLong("install_time", 0L);
        }
        installTimeRecorder.getClass();
        // Each provider is put into PermissionRegistry under its map key; with a single entry,
        // "PermissionAccess" is put again on every resume.
        for (String key : (Set<String>) hashMap.keySet()) {
            PermissionRegistry permissionRegistry = PermissionRegistry.getInstance();
            PermissionProvider permissionProvider = (PermissionProvider) hashMap.get(key);
            permissionRegistry.providers.put(key, permissionProvider);
        }
        installTimeRecorder.installTime = installTime;
    }

}
