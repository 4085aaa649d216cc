/*
 * Runs the app's startup wiring in one long pass through initialize(). It first registers the
 * ad-free checker, picks the toolbar service, queues ad and device-identifier work on the shared
 * thread pool, and requests the push token and topics. It then calls the lifecycle hooks and
 * records version codes in the "main" preferences, and it does both before remote config is
 * configured, because the config info reads those stored values. Remote config gets its settings,
 * XML defaults and custom conditions as three tasks, and the hooks resume without waiting for
 * them. The rest resolves the install source and starts the monitors and receivers, mostly through
 * static singletons. getSig separately hashes the signing certificate.
 */
package ora.lib.application;

import app.util.AppUtils;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.net.TrafficStats;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import antivirus.security.clean.master.battery.ora.R;

import listeners.AllCompleteListener;
import listeners.SuccessListener;

import app.ads.AdManager;
import app.ads.AppLifecycleHook;
import app.ads.AppStartupHook;
import app.ads.PreferenceInitHook;

import app.util2.MessageFormatter;

import com.android.installreferrer.api.InstallReferrerClient;
import com.applovin.impl.d9_2;
import com.applovin.impl.ga_2;
import com.applovin.impl.sdk.a0_2;
import com.applovin.impl.sdk.ad.g_2;
import com.google.android.gms.common.annotation.KeepName;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import app.delegate.ConfigDelegate;

import ad.dispatch.AdRegistry;

import frc.ConfigComponent;
import frc.RemoteConfigInstance;
import frc.DefaultsSuccessContinuation;
import frc.RemoteConfigSettings;
import frc.SetConfigSettingsCallable;

import messagingtasks.TokenFetchTask;

import instanceid.TokenProvider;

import app.remoteconfig2.ConditionMap;
import app.remoteconfig2.ConfigEventSender;

import app.remoteconfig2.CustomConditions;
import app.remoteconfig2.FrcManager;
import remoteconfig.InstallSourceObserver;
import app.remoteconfig2.RemoteConfigComponents;
import app.remoteconfig2.RemoteConfigController;

import background.DelegateBackgroundTask;
import app.background.ListenerEnableTask;
import app.background.PushMessageHandler;
import background.RemoteConfigCallback;

import app.core.AppConfig;
import app.core.BackgroundExecutor;
import app.core.BaseApplication;
import app.core.CrashReporter;
import app.core.InstallReferrerHelper;
import app.core.InstallReferrerListener;
import app.core.ThLogger;

import app.task.CallbackTask;

import app.context.AppServices;
import services.AppServicesImpl;

import app.antivirus.AntivirusManager;
import app.antivirus.AppInstallListener;

import app.game.assistant.GameInstallListener;

import mireria.JunkCacheCleaner;

import usage.UsageAccess;
import usage.UsageStatsCollector;

import usagestats.UsageConfig;

import sync.SyncScheduler;

import app.applock.AppLockManager;

import clipboard.ClipboardMonitor;

import app.battery.BatteryMonitor;
import app.battery.BatteryMonitorInitializer;
import app.battery.BatterySampleTask;
import app.battery.ChargeRecordTask;
import app.battery.DrainRecordTask;
import app.battery.OverheatCheckTask;

import storage.monitor.StorageMonitor;
import storage.monitor.StorageMonitorListener;

import packages.ListenerRegistry;
import packages.PackageChangeReceiver;
import packages.StorageEventSource;

import permission.PermissionManager;
import permission.PermissionRegistry;
import permission.PermissionTypeTable;

import x40.AdFreeChecker;
import appconfig.AppChannel;
import cleaner.CleanRecorder;
import launcher.ScreenLauncher;
import appconfig.UserPresentMonitor;

import prefs.PrefsStore;

import push.PushChannelHelper;
import push.PushManager;

import adinit.AdInitRunnable;

import helpers.FeatureChecker;
import helpers.TokenFailureListener;

import components.RemoteLogSender;

import executors.ImmediateExecutor;

import logutil.LogHelper;

import traffic.TrafficMonitorHolder;

import trafficstats.MediaScanner;

import profile.DeviceProfile;

import toolbar.ToolbarConfig;
import toolbar.ToolbarController;

import runnables.ToolbarRefreshRunnable;

import videocompress.TempFileCleaner;

import time.TimeTickReceiver;

import devicecheck.DeviceUtils;

import utils.PackageUtils;
import services.ServiceStarter;

import crypto.Md5Hasher;

import diary.AntivirusScanner;

import scanpolicy.ScanPolicy;

import settings.AppSettings;

import ads.AdPresenter;

import imageloader.ImageLoader;

import appconfig.ConfigBuilder;

import device.DeviceIdentifier;
import device.DeviceIdentifierRunnable;

import ora.lib.antivirus.business.receiver.AntivirusPatternUpdateNotificationReceiver;
import ora.lib.toolbar.service.ToolbarService;
import ora.lib.widget.provider.WidgetHandler;
import ora.security.MainApplication;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Timer;
import java.util.concurrent.ThreadPoolExecutor;

@KeepName
public class ApplicationDelegateManager {
    public static ThLogger logger;
    /**
     * Volatile, so a manager stored here by one thread is seen by readers on other threads without
     * locking.
     */
    public volatile static ApplicationDelegateManager instance = null;

    public final MainApplication application;
    public final ConfigBuilder helper;
    /**
     * Rebuilt on each initialize() call with three hooks in a fixed order; every pass over it
     * (start, first-install init, resume) calls them in that same order.
     */
    public ArrayList<AppLifecycleHook> delegates;
    // Callback handed to AdRegistry during initialization
    public final Delegate listener = new Delegate(this);

    /**
     * Only stores its arguments; none of the startup work runs until initialize() is called.
     */
    public ApplicationDelegateManager(MainApplication application, ConfigBuilder helper) {
        this.application = application;
        this.helper = helper;
    }

    /**
     * The order of steps matters: hooks and version codes come before remote config, and
     * CustomConditions fields are set before the condition map reads them back.
     */
    public final void initialize() {
        // Double-checked creation: the outer test skips the lock once the singleton exists, and
        // the inner test stops two racing threads from each building one.
        if (AdFreeChecker.instance == null) {
            synchronized (AdFreeChecker.class) {
                if (AdFreeChecker.instance == null) {
                    AdFreeChecker.instance = new AdFreeChecker(application.getApplicationContext());
                }
            }
        }
        AdFreeChecker adFreeChecker = AdFreeChecker.instance;
        // The registration check keeps a repeated initialize() from registering the same checker
        // twice.
        if (!ImageLoader.getInstance().isRegistered(adFreeChecker)) {
            ImageLoader.getInstance().register(adFreeChecker);
        }

        // Both branches assign the field, so a class left from an earlier call is cleared when the
        // toolbar is now disabled.
        if (ToolbarConfig.isToolbarEnabled(application)) {
            ServiceStarter.getInstance(application).serviceClass = ToolbarService.class;
        } else {
            ServiceStarter.getInstance(application).serviceClass = null;
        }

        AdPresenter adPresenter = AdPresenter.getInstance();
        // The callback is stored in AdRegistry before the ad initialization runnable is queued on
        // the pool.
        AdRegistry.delegate = listener;
        AdInitRunnable adInitRunnable = new AdInitRunnable(adPresenter, 2);
        ThreadPoolExecutor threadPool = BackgroundExecutor.threadPool;
        threadPool.execute(adInitRunnable);
        DeviceIdentifier deviceIdentifier = DeviceIdentifier.getInstance();
        // Device identification also runs on the pool, off the calling thread, using the ad
        // presenter's context.
        threadPool.execute(new DeviceIdentifierRunnable(deviceIdentifier, adPresenter.context, new AppSettings(), 0));

        PushManager pushManager = PushManager.getInstance(application);
        ListenerEnableTask enableTask = new ListenerEnableTask(this, 0);
        PushMessageHandler messageHandler = new PushMessageHandler();
        PushManager.logger.debug("==> init");
        // Both static handlers are set on PushManager before the token request below is issued.
        PushManager.enableTask = enableTask;
        PushManager.messageHandler = messageHandler;

        // Request the push token, either from the token provider or from the messaging init executor
        FirebaseMessaging messaging = FirebaseMessaging.c();
        TokenProvider tokenProvider = messaging.b;
        Task task;
        // With a token provider the token comes straight from it; otherwise a completion source is
        // filled by a fetch task on the messaging executor, so both branches give one Task for the
        // same listeners.
        if (tokenProvider != null) {
            task = tokenProvider.getToken();
        } else {
            TaskCompletionSource source = new TaskCompletionSource<>();
            messaging.g.execute(new TokenFetchTask(1, messaging, source));
            task = source.getTask();
        }
        // Completion goes to a listener built on the push manager, and failures go to
        // TokenFailureListener.
        task.addOnCompleteListener(new g_2(pushManager)).addOnFailureListener(new TokenFailureListener());

        Context pushContext = pushManager.context;
        // Notification channels exist only from API 26, so older devices skip channel creation; a
        // missing NotificationManager also skips it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) pushContext.getApplicationContext()
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                PushChannelHelper.prepare();
                notificationManager.createNotificationChannel(
                        com.applovin.shadow.okio.d_2.a(pushContext.getString(R.string.channel_name_push)));
            }
        }
        // The "news" topic is subscribed on every start; "test" is added only when the flag in
        // "main" is true, and a missing key reads false.
        PushManager.getInstance(application).subscribeTopic("news");
        AppUtils.isDebug();
        SharedPreferences testPrefs = application.getSharedPreferences("main", Context.MODE_PRIVATE);
        if (testPrefs != null && testPrefs.getBoolean("subscribe_to_push_topic_test", false)) {
            PushManager.getInstance(application).subscribeTopic("test");
        }

        // A new list each call, so hooks never accumulate across repeated initialize() calls.
        delegates = new ArrayList<>();
        delegates.add(new AppStartupHook());
        delegates.add(new PreferenceInitHook());
        delegates.add(AdManager.getInstance(application));

        // onAppStart runs before the install/upgrade check, so hooks cannot yet rely on the
        // version codes written below.
        for (AppLifecycleHook delegate : delegates) {
            delegate.onAppStart(application);
        }

        PrefsStore prefs = CleanRecorder.prefs;
        // A stored version code of 0 or less, the default when nothing is stored, is treated as a
        // fresh install.
        if (prefs.getInt(application, 0, "version_code") <= 0) {
            logger.debug("App fresh install");
            // Example: first launch of version code 120 stores fresh_install_version_code 120 and
            // install_time now, runs onAppInit on each hook, then writes version_code 120 and
            // ora_lib_version_code 2.
            int appVersionCode = AppUtils.getAppVersionCode(application.getApplicationContext());
            prefs.putInt(application, appVersionCode, "fresh_install_version_code");
            prefs.putLong(application, "install_time", System.currentTimeMillis());
            for (AppLifecycleHook delegate : delegates) {
                delegate.onAppInit(application);
            }

            SharedPreferences sp = application.getSharedPreferences("main", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = (sp == null) ? null : sp.edit();
            if (editor != null) {
                editor.putInt("version_code", appVersionCode);
                editor.apply();
            }

            sp = application.getSharedPreferences("main", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor2 = (sp == null) ? null : sp.edit();
            if (editor2 != null) {
                // Writing 2 here means the ora-lib upgrade block below sees 2 and skips on a fresh
                // install.
                editor2.putInt("ora_lib_version_code", 2);
                editor2.apply();
            }
        } else {
            // Only a strictly higher version counts as an upgrade: stored 118 and current 120
            // writes version_code 120 and last_version_code 118; an equal or lower version writes
            // nothing.
            int lastVersionCode = prefs.getInt(application, 0, "version_code");
            int currentVersionCode = AppUtils.getAppVersionCode(application.getApplicationContext());
            if (currentVersionCode > lastVersionCode) {
                logger.debug("App upgraded");

                SharedPreferences sp = application.getSharedPreferences("main", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = (sp == null) ? null : sp.edit();
                if (editor != null) {
                    editor.putInt("version_code", currentVersionCode);
                    editor.apply();
                }

                sp = application.getSharedPreferences("main", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor2 = (sp == null) ? null : sp.edit();
                if (editor2 != null) {
                    editor2.putInt("last_version_code", lastVersionCode);
                    editor2.apply();
                }
            }
        }

        SharedPreferences sp = application.getSharedPreferences("main", Context.MODE_PRIVATE);
        // A missing preferences file or key reads as 1, so any install without the stored value
        // falls into the upgrade step.
        int oraLibVersionCode = (sp == null) ? 1 : sp.getInt("ora_lib_version_code", 1);
        if (oraLibVersionCode < 2) {
            sp = application.getSharedPreferences("main", Context.MODE_PRIVATE);
            oraLibVersionCode = (sp == null) ? 1 : sp.getInt("ora_lib_version_code", 1);
            // Example: reading 1 logs "1 -> 2", sets antivirus_agreement_agreed in the "antivirus"
            // preferences, then stores 2, so the next start skips this block.
            logger.debug("==> onOraLibUpgrade, " + oraLibVersionCode + " -> " + 2);
            if (oraLibVersionCode < 2) {
                sp = application.getSharedPreferences("antivirus", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = (sp == null) ? null : sp.edit();
                if (editor != null) {
                    editor.putBoolean("antivirus_agreement_agreed", true);
                    editor.apply();
                }
            }

            sp = application.getSharedPreferences("main", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = (sp == null) ? null : sp.edit();
            if (editor != null) {
                editor.putInt("ora_lib_version_code", 2);
                editor.apply();
            }
        }

        logger.debug("==> initRemoteConfig");
        // HANDLE FRC MODULE
        FrcManager.enabled = true;

        // Fields of the config info fall back to 0 when install_time or fresh_install_version_code
        // is absent.
        int configVersionCode = CleanRecorder.getVersionCode(application);
        String versionName = AppUtils.getAppVersionName(application);
        d9_2.a(AppChannel.getChannel(application));
        sp = application.getSharedPreferences("main", Context.MODE_PRIVATE);
        long installTime = (sp == null) ? 0L : sp.getLong("install_time", 0L);
        sp = application.getSharedPreferences("main", Context.MODE_PRIVATE);
        int freshInstallVersionCode = (sp == null) ? 0 : sp.getInt("fresh_install_version_code", 0);
        final app.remoteconfig2.AppSettings configInfo = new app.remoteconfig2.AppSettings();
        configInfo.versionCode = configVersionCode;
        configInfo.versionName = versionName;
        configInfo.installTime = installTime;
        configInfo.freshInstallVersionCode = freshInstallVersionCode;

        // HANDLE REMOTE CONFIG MODULE
        RemoteConfigController controller = RemoteConfigController.getInstance();
        RemoteConfigCallback callback = new RemoteConfigCallback();
        callback.manager = this;
        // The callback carries this manager into the remote config components, which also back the
        // event sender installed on FrcManager.
        RemoteConfigComponents components = new RemoteConfigComponents(controller, configInfo, application, callback);
        FrcManager.eventSender = new ConfigEventSender(components);
        // The remote config instance is looked up under the "firebase" key and shared through
        // FrcManager.
        RemoteConfigInstance configInterop = RemoteLogSender.getInstance().getComponent(ConfigComponent.class).get("firebase");
        FrcManager.remoteConfig = configInterop;
        final ConfigDelegate configDelegate = new ConfigDelegate();

        // These static fields must be set here, because the condition map built below reads
        // frcSettings back from CustomConditions.
        CustomConditions.remoteConfig = FrcManager.remoteConfig;
        CustomConditions.frcSettings = configInfo;
        CustomConditions.configDelegate = configDelegate;

        // The builder's values are overwritten, so the settings in effect are a 5-second minimum
        // fetch interval and a 10-second fetch timeout.
        RemoteConfigSettings.Builder settingsBuilder = new RemoteConfigSettings.Builder();
        settingsBuilder.fetchTimeoutInSeconds = 60L;
        settingsBuilder.minimumFetchIntervalInSeconds = com.google.firebase.remoteconfig.internal.c_2.j;
        if (5L < 0L) {
            String message = MessageFormatter.surround(5L,
                    "Minimum interval between fetches has to be a non-negative number. ", " is an invalid argument");
            throw new IllegalArgumentException(message);
        }
        settingsBuilder.minimumFetchIntervalInSeconds = 5L;
        settingsBuilder.fetchTimeoutInSeconds = 10L;
        RemoteConfigSettings setting = new RemoteConfigSettings(settingsBuilder);
        RemoteConfigInstance settingsTarget = FrcManager.remoteConfig;
        // Tasks.call runs the settings callable on the instance's executor; the resulting task is
        // joined with the other two below.
        Task setConfigSettingsTask = Tasks.call(settingsTarget.executor, new SetConfigSettingsCallable(settingsTarget, setting));

        // Read the default values from the bundled XML resource
        RemoteConfigInstance defaultsTarget = FrcManager.remoteConfig;
        Context remoteConfigContext = defaultsTarget.context;
        // Entries are collected from the bundled XML; a later duplicate key replaces the earlier
        // value, and on a parse error the entries read so far are kept.
        HashMap<String, String> defaults = new HashMap<>();
        try {
            Resources resources = remoteConfigContext.getResources();
            // Without resources nothing is parsed and the defaults map stays empty.
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlPullParser xml = resources.getXml(R.xml.firebase_remote_config_default);
                String value = null;
                String tagName = null;
                String key = null;
                // Example: <entry><key>a</key><value>b</value></entry> stores a=b; text is taken
                // only under key or value tags, and a closing entry tag commits the pair.
                for (int eventType = xml.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tagName = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.getName().equals("entry")) {
                            // An entry missing its key or value is dropped with a warning, and
                            // both are reset so it cannot leak into the next entry.
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            value = null;
                            key = null;
                        }
                        // Clearing the tag on every end tag makes whitespace text between elements
                        // be ignored instead of overwriting a key or value.
                        tagName = null;
                    } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                        if (tagName.equals("key")) {
                            key = xml.getText();
                        } else if (tagName.equals("value")) {
                            value = xml.getText();
                        } else {
                            Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException ex) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", ex);
        }

        // On a JSON failure an already-finished null task takes the place of the defaults task, so
        // the join below still gets three tasks.
        Task setDefaultTask;
        try {
            com.google.firebase.remoteconfig.internal.b_2.a_2 containerBuilder =
                    com.google.firebase.remoteconfig.internal.b_2.c();
            containerBuilder.a = new JSONObject(defaults);
            com.google.firebase.remoteconfig.internal.b_2 defaultsContainer = containerBuilder.a();
            // The defaults container is written into the defaults cache, and a success
            // continuation is chained on the immediate executor.
            setDefaultTask = defaultsTarget.defaultConfigsCache.d(defaultsContainer)
                    .onSuccessTask(ImmediateExecutor.INSTANCE, new DefaultsSuccessContinuation());
        } catch (JSONException ex) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", ex);
            setDefaultTask = Tasks.forResult(null);
        }

        // The installed version code stays 0 when the package lookup returns nothing.
        int versionCode = 0;
        Context appContext = AppConfig.context;
        PackageUtils.PackageInfoEntry packageInfo = PackageUtils.getPackageInfo(appContext, appContext.getPackageName());
        if (packageInfo != null) {
            versionCode = packageInfo.versionCode;
        }

        // Every condition value is a string. th_is_updated_from_old_version is "true" only when
        // the installed code is known and differs from the fresh-install code: 118 then 120 gives
        // "true", 120 then 120 gives "false", and a failed lookup (0) gives "false".
        ConditionMap.Builder conditionsBuilder = new ConditionMap.Builder();
        conditionsBuilder.map.put("th_is_samsung_device", String.valueOf(DeviceUtils.isSamsungDevice()));
        conditionsBuilder.map.put("th_manufacturer", Build.MANUFACTURER);
        conditionsBuilder.map.put("th_first_open_time", String.valueOf(CustomConditions.frcSettings.installTime));
        conditionsBuilder.map.put("th_fresh_install_version_code",
                String.valueOf(CustomConditions.frcSettings.freshInstallVersionCode));
        conditionsBuilder.map.put("th_is_updated_from_old_version",
                String.valueOf(versionCode != 0 && CustomConditions.frcSettings.freshInstallVersionCode != versionCode));
        ConditionMap conditionMap = new ConditionMap(conditionsBuilder);

        // The condition map is applied to the shared remote config instance, and a success
        // listener is attached to the resulting task.
        Task setCustomConditionsTask = CustomConditions.applyConditions(CustomConditions.remoteConfig, conditionMap)
                .addOnSuccessListener(new SuccessListener());
        FrcManager.logger.debug("setConfigSettingsTask, setDefaultTask and setCustomConditionsTask");
        // whenAllComplete fires after all three tasks finish, whether or not any of them failed.
        Tasks.whenAllComplete(setConfigSettingsTask, setDefaultTask, setCustomConditionsTask)
                .addOnCompleteListener(new AllCompleteListener());

        // With remote config in place, each hook sets itself up (AdManager: ad config and segments).
        for (AppLifecycleHook delegate : delegates) {
            // This loop runs right after the three tasks are issued; it does not wait for them to
            // complete.
            delegate.onAppResume(application);
        }

        CustomConditions.LOG.debug("==> handleInstallSource");
        // "unknown" means no install source has been stored yet, so it must be fetched.
        String installSource = InstallReferrerHelper.ReferrerPrefs.getInstallSource(AppConfig.context);
        if ("unknown".equals(installSource)) { // First time install, can not get install source from memory
            InstallSourceObserver installSourceObserver = new InstallSourceObserver();
            // The observer is added to the referrer listeners before any connection starts, so it
            // is registered when a result arrives.
            InstallReferrerHelper.listeners.add(installSourceObserver);
            BaseApplication context = AppConfig.context;
            ThLogger util = InstallReferrerHelper.LOG;
            util.debug("==> recordInstallSource");
            String installSourceInMemory = InstallReferrerHelper.ReferrerPrefs.getInstallSource(context);
            // When a value has been stored, it is only logged; otherwise a connection to the
            // install referrer service is opened with a listener that receives the client.
            if (!"unknown".equals(installSourceInMemory)) {
                StringBuilder sb = new StringBuilder("Already record install source. Value: ");
                SharedPreferences referrerPrefs = context.getSharedPreferences("install_referrer", Context.MODE_PRIVATE);
                LogHelper.appendAndLog(sb,
                        referrerPrefs != null ? referrerPrefs.getString("install_source", "unknown") : "unknown", util);
            } else {
                InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(context).build();
                referrerClient.startConnection(new InstallReferrerListener(context, referrerClient));
            }
        } else {
            // A known source is passed to CustomConditions together with the stored referrer,
            // which is null when absent.
            SharedPreferences referrerPrefs = AppConfig.context.getSharedPreferences("install_referrer", Context.MODE_PRIVATE);
            String referrer = referrerPrefs == null ? null : referrerPrefs.getString("install_referrer", null);
            CustomConditions.updateInstallReferrer(installSource, referrer);
        }

        // Five listeners are appended to the shared package-change registry list.
        ArrayList listeners = ListenerRegistry.getInstance().listeners;
        listeners.add(new AppInstallListener());
        listeners.add(new JunkCacheCleaner());
        listeners.add(new UsageStatsCollector());
        listeners.add(new GameInstallListener());
        listeners.add(new SyncScheduler());

        if (PermissionManager.instance == null) {
            synchronized (PermissionManager.class) {
                if (PermissionManager.instance == null) {
                    PermissionManager.instance = new PermissionManager();
                }
            }
        }
        PermissionManager pm = PermissionManager.instance;
        ScreenLauncher.Options options = new ScreenLauncher.Options(application);
        int[] permissionTypes = ScreenLauncher.permissionTypes;
        PermissionRegistry registry = pm.registry;
        // A second init does not throw: the first options are kept and an IllegalStateException is
        // sent to the crash reporter.
        if (registry.options != null) {
            CrashReporter.getInstance().report(new IllegalStateException("Avoid call init multiple times!"));
        } else {
            registry.options = options;
        }
        // Exactly the first four entries of permissionTypes are copied, so that array must hold at
        // least four.
        ArrayList<Integer> requestedTypes = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            requestedTypes.add(permissionTypes[i]);
        }
        // Keep only the requested types the table supports
        PermissionTypeTable table = PermissionRegistry.getTypeTable();
        ArrayList<Integer> supportedTypes = new ArrayList<>();
        HashSet supportedSet = table.getSupportedTypes();
        if (requestedTypes.size() > 0) {
            for (Integer type : requestedTypes) {
                if (supportedSet.contains(type)) {
                    supportedTypes.add(type);
                }
            }
        }
        // Each supported type is mapped to its permission through the table, keeping the requested
        // order.
        ArrayList permissions = new ArrayList<>();
        for (Integer type : supportedTypes) {
            permissions.add(table.getPermission(type));
        }

        // Stores the current total received and sent byte counters with the elapsed-realtime clock
        // as the traffic monitor's starting sample.
        MediaScanner trafficMonitor = TrafficMonitorHolder.getInstance(application).monitor;
        trafficMonitor.rxBytes = TrafficStats.getTotalRxBytes();
        trafficMonitor.txBytes = TrafficStats.getTotalTxBytes();
        trafficMonitor.sampleTime = SystemClock.elapsedRealtime();

        AntivirusScanner scanner = AntivirusScanner.getInstance(application);
        // The scanner starts only when the scan policy is enabled for its context.
        if (ScanPolicy.isEnabled(scanner.context)) {
            scanner.start();
        }

        AntivirusManager antivirusManager = AntivirusManager.getInstance(application);
        Context antivirusContext = antivirusManager.appContext;
        ThLogger antivirusLogger = AntivirusManager.logger;
        // The daily pattern-update alarm is armed only when the remote flag is true; a missing
        // flag reads false.
        boolean enable = RemoteConfigController.getInstance().getBoolean("notify", "IsAntivirusPatternUpdateNotificationEnabled", false);
        if (enable) {
            Calendar calendar = Calendar.getInstance();
            // The hour comes from remote config with 21 as default; Calendar fields 11 to 14 are
            // hour of day, minute, second and millisecond, giving that hour sharp today.
            int time = (int) RemoteConfigController.getInstance().getLong(21L, "app", "VirusPatternUpdateNotificationTime");
            calendar.setTimeInMillis(System.currentTimeMillis());
            calendar.set(11, time);
            calendar.set(12, 0);
            calendar.set(13, 0);
            calendar.set(14, 0);
            long alarmTime = calendar.getTimeInMillis();
            // Example: with hour 21, at 22:30 today's 21:00 has passed, so a day is added and the
            // first alarm is tomorrow at 21:00; at 09:00 it fires today.
            if (System.currentTimeMillis() > alarmTime) {
                antivirusLogger.debug("Alarm time needed one more day set up");
                alarmTime += 86400000;
            }

            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            antivirusLogger.debug("startVirusPatternUpdateAlarmNotification at " + alarmTime + " " + f.format(alarmTime));

            AlarmManager am = (AlarmManager) antivirusContext.getSystemService(Context.ALARM_SERVICE);
            if (am != null) {
                AlarmManager am2 = (AlarmManager) antivirusContext.getSystemService(Context.ALARM_SERVICE);
                if (am2 != null) {
                    // The cancel uses the same request code, receiver intent and flags as the
                    // alarm below, so a previously set alarm is removed before it is replaced.
                    am2.cancel(PendingIntent.getBroadcast(antivirusManager.appContext, 191114,
                            new Intent(antivirusManager.appContext, AntivirusPatternUpdateNotificationReceiver.class),
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                }

                // RTC_WAKEUP repeating every 86400000 ms, one day, starting at the computed time.
                am.setRepeating(AlarmManager.RTC_WAKEUP, alarmTime, 86400000,
                        PendingIntent.getBroadcast(antivirusManager.appContext, 191114,
                                new Intent(antivirusManager.appContext, AntivirusPatternUpdateNotificationReceiver.class),
                                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            }
        }

        if (BatteryMonitorInitializer.instance == null) {
            synchronized (BatteryMonitorInitializer.class) {
                if (BatteryMonitorInitializer.instance == null) {
                    BatteryMonitorInitializer.instance = new BatteryMonitorInitializer(application);
                }
            }
        }
        BatteryMonitor batteryMonitor = BatteryMonitorInitializer.instance.monitor;
        // ACTION_BATTERY_CHANGED is sticky, so registering returns the latest battery intent,
        // which seeds the monitor at once; null means none is available.
        Intent batteryIntent = batteryMonitor.context.registerReceiver(batteryMonitor.new BatteryReceiver(),
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (batteryIntent != null) {
            batteryMonitor.updateBatteryInfo(batteryIntent);
        }
        // The old timer is cancelled before replacement so two samplers do not run; sampling
        // starts now and repeats every 60 seconds.
        Timer sampleTimer = batteryMonitor.sampleTimer;
        if (sampleTimer != null) {
            sampleTimer.cancel();
        }
        (batteryMonitor.sampleTimer = new Timer()).schedule(new BatterySampleTask(batteryMonitor), 0L, 60000L);
        // Charge and drain recording each get their own timer, starting after 100 ms and repeating
        // every minute.
        new Timer().schedule(new ChargeRecordTask(batteryMonitor), 100L, 60000L);
        new Timer().schedule(new DrainRecordTask(batteryMonitor), 100L, 60000L);
        Timer overheatTimer = batteryMonitor.overheatTimer;
        if (overheatTimer != null) {
            overheatTimer.cancel();
        }
        (batteryMonitor.overheatTimer = new Timer()).schedule(new OverheatCheckTask(batteryMonitor), 100L, 1000L);

        StorageMonitor storageMonitor = StorageMonitor.getInstance(application);
        // The monitoring flag keeps repeated calls from starting a second monitor thread or adding a
        // second storage callback.
        if (!storageMonitor.monitoring) {
            storageMonitor.monitoring = true;
            // The start time is stored and also handed to the monitor thread, so both see the same
            // value.
            storageMonitor.lastUpdateTime = SystemClock.elapsedRealtime();
            StorageMonitor.logger.debug("startMonitorStorage");
            long startTime = storageMonitor.lastUpdateTime;
            storageMonitor.new MonitorThread(startTime).start();
            StorageEventSource.getInstance(storageMonitor.appContext).addCallback(new StorageMonitorListener(storageMonitor));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and above a runnable built with the application runs on its own thread;
            // below that the device profile is loaded on the calling thread.
            new Thread(new ga_2(application, 1)).start();
        } else {
            DeviceProfile.profile = DeviceProfile.load();
        }

        // Double-checked creation of the user-present monitor, whose receiver listens for
        // ACTION_USER_PRESENT.
        if (UserPresentMonitor.instance == null) {
            synchronized (UserPresentMonitor.class) {
                if (UserPresentMonitor.instance == null) {
                    UserPresentMonitor.instance = new UserPresentMonitor(application);
                }
            }
        }
        UserPresentMonitor userPresentMonitor = UserPresentMonitor.instance;
        UserPresentMonitor.logger.debug("==> init");
        IntentFilter userPresentFilter = new IntentFilter();
        userPresentFilter.addAction(Intent.ACTION_USER_PRESENT);
        userPresentMonitor.context.registerReceiver(userPresentMonitor.new UserPresentReceiver(), userPresentFilter);

        ToolbarController toolbarController = ToolbarController.getInstance(application);
        // The toolbar refresh is posted to the controller's handler to run 4000 ms later.
        toolbarController.handler.postDelayed(new ToolbarRefreshRunnable(toolbarController, 4), 4000L);

        AppLockManager appLockManager = AppLockManager.getInstance(application);
        // The app lock controller starts only when the feature check passes for its context.
        if (FeatureChecker.isEnabled(appLockManager.context)) {
            appLockManager.controller.start();
        }

        ClipboardMonitor clipboardMonitor = ClipboardMonitor.getInstance(application);
        SharedPreferences clipboardPrefs = clipboardMonitor.context.getSharedPreferences("clipboard_manager", Context.MODE_PRIVATE);
        // Clipboard watching is on by default: a missing preferences file or key starts the
        // watcher.
        if (clipboardPrefs == null || clipboardPrefs.getBoolean("clipboard_manager_enabled", true)) {
            clipboardMonitor.watcher.start();
        }

        ((AppServicesImpl) AppServices.getInstance(application).impl).registry.getClass();

        // Temp-file cleanup runs on its own thread named "clear-temp-files".
        new Thread(new TempFileCleaner(application), "clear-temp-files").start();

        // The background task is queued only when the feature is enabled and usage access is
        // allowed for the configured mode.
        if (ScreenLauncher.isFeatureEnabled(application)
                && UsageAccess.isAllowed(UsageConfig.getInstance(application).settings.mode)) {
            BackgroundExecutor.executor.execute(new DelegateBackgroundTask(this, 0));
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        // Package broadcasts carry a package: data URI, so the filter must declare the "package"
        // scheme to match them.
        intentFilter.addDataScheme("package");

        application.registerReceiver(new PackageChangeReceiver(), intentFilter);

        WidgetHandler.handler.get().post(new a0_2(application, 3));

        IntentFilter intentFilter2 = new IntentFilter();
        intentFilter2.addAction(Intent.ACTION_TIME_TICK);
        // ACTION_TIME_TICK arrives once a minute and is delivered only to receivers registered at
        // runtime, as done here.
        application.registerReceiver(new TimeTickReceiver(), intentFilter2);

        // The callback task is the last step, queued on the background executor.
        BackgroundExecutor.executor.execute(new CallbackTask(2, application, null));
    }

    /**
     * Returns the lowercase MD5 hash of the first signing signature; any exception, including a
     * package lookup failure, is logged and gives null, and a null hash is returned as null.
     */
    @KeepName
    public static String getSig(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature sig = packageInfo.signatures[0];
            String sigStr = Md5Hasher.hash(sig.toByteArray());
            return (sigStr != null) ? sigStr.toLowerCase() : sigStr;
        } catch (Exception ex) {
            logger.error(null, ex);
            return null;
        }
    }

    /** The callback kept in AdRegistry; it leads back to this manager. */
    public static final class Delegate {
        /**
         * Holds the manager that created this callback.
         */
        public final ApplicationDelegateManager this$0;

        public Delegate(ApplicationDelegateManager manager) {
            this.this$0 = manager;
        }
    }
}
