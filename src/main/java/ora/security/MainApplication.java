package ora.security;

import activitytracking.ActivityTracker;

import app.ads3.AdConfigs;

import ads.AdManager;

import adview.NativeAdCardView;

import app.lifecycle.Analytics;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;

import app.antivirus.AntivirusManager;
import app.antivirus.AppInstallListener;
import app.antivirus.VirusScanTask;

import velvatra.ThreatSectionAdapter;

import antivirusscan.AntivirusScanner;

import appconfig.ConfigBuilder;

import appinstall.AppInstallReceiver;

import applock.AppLockManager;

import applock.data.LockedAppDao;

import applockhelper.AppLockController;
import app.security.lock.AppLockOverlayHelper;
import app.security.lock.HashUtils;
import app.security.lock.LockAppsLoader;

import app.applock.list.AppLockSectionAdapter;
import app.applock.list.BreakInAlertAdapter;
import app.applock.list.PlaceholderAdapter;

import applockmonitor.LockMonitorEngine;
import applockmonitor.LockScreenTimeoutHandler;

import applockpolicy.AppLockPolicy;
import applockpolicy.AppLockSessionManager;

import applockstore.AppLockStore;

import app.db.AppNameDao;

import app.util.AppUtils;
import app.util.BatteryInfo;
import app.util.ExifUtils;
import apputil.LocaleUtils;

import app.battery.BatteryMonitor;

import bigfilefind.BigFileFinder;

import elvifen.task.DeleteElviFenTask;
import elvifen.task.FindElviFenTask;

import app.browser.DelayedUrlRemover;
import app.browser.DownloadController;

import browserurl.BrowserUrlEditor;

import clipboard.ClipboardHelper;

import clipboardhistory.ClipboardEntryFilter;
import clipboardhistory.ClipboardHistoryStore;

import clipboardservice.ClipboardMonitor;

import clipboardstore.ClipboardStore;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.o0_2;
import com.welvelix.common.runtimepermissionguide.ui.RuntimePermissionGuideActivity;

import commonutil.DeveloperSettings;
import commonutil.DurationFormatter;
import commonutil.PermissionHelper;
import commonutil.StorageHelper;
import commonutil.TimeFormatter;

import virusscan.ContactPhotoLoader;
import virusscan.VirusScanner;

import core.AppLogger;
import app.core.BaseApplication;
import core.CoreConfig;
import core.TrackerRegistry;

import crashinit.CrashInitializer;

import devicebattery.DeviceBatteryMonitor;

import dexloader.DexInstaller;

import disguise.DisguiseIconProvider;

import disguiseapps.DisguiseAppItem;

import app.duplicates.DeleteDuplicatesTask;

import duplicatefind.DuplicateFileFinder;

import emptyfolder.EmptyFolderScanner;

import emptyfolderui.EmptyFolderAdapter;

import eventhub.EventHub;
import eventhub.EventHubBuilder;
import eventhub.EventHubException;

import app.eventbus.AppEventBusIndex;

import home.FeatureHelper;
import home.TaskResultFragment;

import fileops.FileOperationHelper;

import applock.monitor.ForegroundAppMonitor;

import app.game.assistant.GameAppStore;
import app.game.assistant.GameInstallListener;

import selmemex.GameAppItemTouchCallback;

import imageloader.ImageLoader;

import app.camera.BitmapDecoder;
import app.camera.CameraCapture;
import app.camera.FingerprintStore;

import ioutil.IoUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import app.mireria.task.CleanJunkTask;
import mireria.FeatureToggleHolder;
import mireria.JunkCategoryHelper;
import mireria.JunkScanResultHolder;
import mireria.JunkSizeCalculator;

import junkscan.JunkApkScanner;
import junkscan.JunkCacheCleaner;
import junkscan.JunkCacheScanner;
import junkscan.JunkFileScanner;
import junkscan.JunkLogScanner;
import junkscan.JunkPackageScanner;
import junkscan.JunkScanListener;
import junkscan.JunkTempFileScanner;

import junkstore.MireRiaStore;

import app.mireria.task.AppNameUpdateTask;
import app.mireria.task.EmptyFolderDeleteTask;
import junktask.JunkFolderCleanTask;

import libevents.LibEventBusIndex;

import logging.LogConfig;
import logging.LogSystem;
import logging.LogWriter;

import velrania.PlatformLog;

import logprinter.LogPrinter;
import logprinter.PrinterSet;

import malware.MalwareSignatureMatcher;

import media.MediaScanner;

import mediastore.MediaStoreQuery;

import networkstats.NetworkPolicyChecker;
import networkstats.NetworkTrafficCounter;
import networkstats.NetworkUsageRecorder;

import nightmode.NightModeDelegate;

import notificationfilter.NotificationFilter;

import ora.lib.antivirus.ui.presenter.AntivirusAppsPresenter;
import ora.lib.antivirus.ui.presenter.AntivirusIgnoreListMainPresenter;
import ora.lib.antivirus.ui.presenter.AntivirusMainPresenter;
import ora.lib.application.ApplicationDelegateManager;
import ora.lib.applock.business.lockingscreen.AppLockingActivity;
import ora.lib.applock.business.lockingscreen.FingerprintActivity;
import ora.lib.applock.business.lockingscreen.LockingScreenHelper;
import ora.lib.applock.business.lockingscreen.LockingScreenLayout;
import ora.lib.applock.business.lockingscreen.LockingScreenManager;
import ora.lib.applock.config.ConfigChangeController;
import ora.lib.applock.service.AppLockMonitorService;
import ora.lib.applock.service.CleanLockedAppDBJobIntentService;
import ora.lib.applock.ui.activity.AppLockSecureBaseActivity;
import ora.lib.applock.ui.activity.ChooseLockPatternActivity;
import ora.lib.applock.ui.activity.ChooseLockPinActivity;
import ora.lib.applock.ui.activity.ConfirmLockActivity;
import ora.lib.applock.ui.presenter.DisguiseLockPresenter;
import ora.lib.applock.ui.view.LockingView;
import ora.lib.applock.ui.view.PatternLockViewFixed;
import ora.lib.appmanager.ui.presenter.AppManagerPresenter;
import ora.lib.elvifen.ui.presenter.ElviFenMainPresenter;
import ora.lib.clipboardmanager.ui.presenter.ClipboardManagerPresenter;
import ora.lib.common.ui.activity.BaseScanActivity;
import ora.lib.common.ui.activity.PerformCleanActivity;
import ora.lib.duplicatefiles.ui.presenter.DuplicateFilesMainPresenter;
import ora.lib.emptyfolder.ui.activity.sd.EFCBaseWithProfileIdActivity;
import ora.lib.emptyfolder.ui.presenter.EmptyFolderMainPresenter;
import ora.lib.quanonex.ui.presenter.QuanoNexMainPresenter;
import ora.lib.selmemex.ui.activity.RemoveGameActivity;
import ora.lib.selmemex.ui.presenter.AddGamePresenter;
import ora.lib.selmemex.ui.presenter.SelmeMexMainPresenter;
import ora.lib.selmemex.ui.presenter.RemoveGamePresenter;
import ora.lib.mireria.service.CleanPackageToNameDBJobIntentService;
import ora.lib.mireria.ui.presenter.MireRiaDeveloperPresenter;
import ora.lib.mireria.ui.presenter.PrepareScanJunkPresenter;
import ora.lib.mireria.ui.presenter.ScanJunkPresenter;
import ora.lib.main.ui.presenter.SettingsPresenter;
import ora.lib.networktraffic.ui.presenter.NetworkTrafficMainPresenter;
import ora.lib.telsara.ui.presenter.TelsaRaMainPresenter;
import ora.lib.telsara.ui.presenter.TelsaRaSettingsPresenter;
import ora.lib.garvevel.ui.activity.GarveVelMainActivity;
import ora.lib.garvevel.ui.presenter.GarveVelMainPresenter;
import ora.lib.oblebex.ui.presenter.WebBrowserDownloadsPresenter;
import ora.lib.oblebex.ui.presenter.WebBrowserEditUrlPresenter;
import ora.lib.oblebex.ui.presenter.WebBrowserTabPresenter;
import ora.lib.alvavel.service.CleanPhotoRecycleBinJobIntentService;
import ora.lib.alvavel.ui.presenter.AlvaVelMainPresenter;
import ora.lib.fenbevex.ui.activity.FenbeVexMainActivity;
import ora.lib.fenbevex.ui.presenter.FenbeVexMainPresenter;
import ora.lib.fenbevex.ui.presenter.FenbeVexOperationPresenter;
import ora.lib.fenbevex.ui.presenter.FenbeVexRecycleBinPresenter;
import ora.lib.whatsappcleaner.ui.activity.WhatsAppCleanerDeveloperActivity;
import ora.lib.whatsappcleaner.ui.presenter.WhatsAppCleanerJunkMessagePresenter;
import ora.lib.whatsappcleaner.ui.service.CleanFileRecycleBinJobIntentService;
import ora.security.ui.presenter.MainPresenter;

import permissionguide.PermissionGuideHelper;

import photocompare.PhotoComparator;

import garvevel.GarveVelHelper;

import photoscan.PhotoScanner;

import photostore.PhotoRecordStore;

import photoviewer.PhotoSimilarityHelper;

import process.ProcessMonitor;
import process.ProcessObserver;
import process.ProcessUtils;

import recyclebin.RecycleBinHelper;

import remoteconfig.RemoteConfigFetcher;
import remoteconfig.RemoteConfigManager;

import scan.ScanTaskHelper;

import app.scan.ScanEngine;

import servicelistener.DefaultServiceListener;

import shredder.ShredFilesTask;

import shredhelper.QuanoNexHelper;

import app.speedtest.SpeedTester;

import storage.DiskSpaceMonitor;

import fenbevex.FenbeVexConfig;

import toolbarhelper.ToolbarNotificationEnabler;

import tracking.EventTracker;
import tracking.TrackingSession;

import traffic.TrafficDataLoader;
import traffic.TrafficStatsHelper;

import trafficdb.TrafficDatabase;

import trafficmonitor.TrafficMonitor;
import trafficmonitor.TrafficMonitorController;

import trafficsnapshot.TrafficSnapshot;

import trafficui.TrafficListAdapter;

import whatsapp.WhatsAppFileScanner;
import whatsapp.WhatsAppJunkCleaner;

import whatsappbackup.WhatsAppBackupHelper;

import whatsappui.WhatsAppFileAdapter;

public class MainApplication extends BaseApplication {
    public ApplicationDelegateManager mDelegateManager;

    @Override
    public final Locale getLocale(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("", 0);
        return LocaleUtils.toLocale(sharedPreferences != null ? sharedPreferences.getString("", null) : null, true);
    }

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        HashSet installedApks = DexInstaller.installedApks;
        Log.i("", "");
        if (DexInstaller.vmSupportsMultidex) {
            Log.i("", "");
        } else {
            ApplicationInfo applicationInfo = null;
            try {
                try {
                    applicationInfo = getApplicationInfo();
                } catch (RuntimeException e) {
                    Log.w("", "", e);
                    applicationInfo = null;
                }
                if (applicationInfo == null) {
                    Log.i("", "");
                } else {
                    DexInstaller.install(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir));
                }
            } catch (Exception e) {
                Log.e("", "", e);
                throw new RuntimeException("" + e.getMessage() + "");
            }
            if (applicationInfo != null) {
                Log.i("", "");
            }
        }
        AppLogger.registerTag(MainPresenter.class, "");
        ConfigBuilder config = new ConfigBuilder(new AppEventBusIndex());
        if (ApplicationDelegateManager.instance == null) {
            synchronized (ApplicationDelegateManager.class) {
                if (ApplicationDelegateManager.instance == null) {
                    ApplicationDelegateManager.instance = new ApplicationDelegateManager(this, config);
                }
            }
        }
        this.mDelegateManager = ApplicationDelegateManager.instance;
        AppLogger.registerTag(CoreConfig.class, "");
        AppLogger.registerTag(ProcessMonitor.class, "");
        AppLogger.registerTag(ProcessObserver.class, "");
        AppLogger.registerTag(TrackerRegistry.class, "");
        AppLogger.registerTag(EventTracker.class, "");
        AppLogger.registerTag(TrackingSession.class, "");
        AppLogger.registerTag(RuntimePermissionGuideActivity.class, "");
        AppLogger.registerTag(PermissionGuideHelper.class, "");
        AppLogger.registerTag(RemoteConfigManager.class, "");
        AppLogger.registerTag(RemoteConfigFetcher.class, "");
        AppLogger.registerTag(ImageLoader.class, "");
        AppLogger.registerTag(GarveVelMainPresenter.class, "");
        AppLogger.registerTag(GarveVelMainActivity.class, "");
        AppLogger.registerTag(GarveVelHelper.class, "");
        AppLogger.registerTag(QuanoNexMainPresenter.class, "");
        AppLogger.registerTag(ShredFilesTask.class, "");
        AppLogger.registerTag(FileOperationHelper.class, "");
        AppLogger.registerTag(PhotoScanner.class, "");
        AppLogger.registerTag(PhotoComparator.class, "");
        AppLogger.registerTag(RecycleBinHelper.class, "");
        AppLogger.registerTag(PhotoRecordStore.class, "");
        AppLogger.registerTag(AlvaVelMainPresenter.class, "");
        AppLogger.registerTag(CleanPhotoRecycleBinJobIntentService.class, "");
        AppLogger.registerTag(TrafficStatsHelper.class, "");
        AppLogger.registerTag(TrafficDataLoader.class, "");
        AppLogger.registerTag(NetworkTrafficMainPresenter.class, "");
        AppLogger.registerTag(TrafficListAdapter.class, "");
        AppLogger.registerTag(TrafficMonitor.class, "");
        AppLogger.registerTag(TrafficMonitorController.class, "");
        AppLogger.registerTag(TrafficDatabase.class, "");
        AppLogger.registerTag(ClipboardManagerPresenter.class, "");
        AppLogger.registerTag(ClipboardHelper.class, "");
        AppLogger.registerTag(ClipboardStore.class, "");
        AppLogger.registerTag(ClipboardMonitor.class, "");
        AppLogger.registerTag(EmptyFolderMainPresenter.class, "");
        AppLogger.registerTag(EFCBaseWithProfileIdActivity.class, "");
        AppLogger.registerTag(EmptyFolderScanner.class, "");
        AppLogger.registerTag(EmptyFolderAdapter.class, "");
        AppLogger.registerTag(WhatsAppCleanerJunkMessagePresenter.class, "");
        AppLogger.registerTag(CleanFileRecycleBinJobIntentService.class, "");
        AppLogger.registerTag(WhatsAppCleanerDeveloperActivity.class, "");
        AppLogger.registerTag(WhatsAppFileScanner.class, "");
        AppLogger.registerTag(WhatsAppJunkCleaner.class, "");
        AppLogger.registerTag(WhatsAppFileAdapter.class, "");
        AppLogger.registerTag(WhatsAppBackupHelper.class, "");
        AppLogger.registerTag(TelsaRaMainPresenter.class, "");
        AppLogger.registerTag(TelsaRaSettingsPresenter.class, "");
        AppLogger.registerTag(NotificationFilter.class, "");
        AppLogger.registerTag(DefaultServiceListener.class, "");
        AppLogger.registerTag(NetworkTrafficCounter.class, "");
        AppLogger.registerTag(NetworkUsageRecorder.class, "");
        AppLogger.registerTag(NetworkPolicyChecker.class, "");
        AppLogger.registerTag(TrafficSnapshot.class, "");
        AppLogger.registerTag(AdManager.class, "");
        AppLogger.registerTag(BatteryMonitor.class, "");
        AppLogger.registerTag(AntivirusScanner.class, "");
        AppLogger.registerTag(AntivirusAppsPresenter.class, "");
        AppLogger.registerTag(AntivirusIgnoreListMainPresenter.class, "");
        AppLogger.registerTag(AntivirusMainPresenter.class, "");
        AppLogger.registerTag(ThreatSectionAdapter.class, "");
        AppLogger.registerTag(AppInstallListener.class, "");
        AppLogger.registerTag(AntivirusManager.class, "");
        AppLogger.registerTag(MalwareSignatureMatcher.class, "");
        AppLogger.registerTag(VirusScanTask.class, "");
        AppLogger.registerTag(DuplicateFilesMainPresenter.class, "");
        AppLogger.registerTag(DuplicateFileFinder.class, "");
        AppLogger.registerTag(DeleteDuplicatesTask.class, "");
        AppLogger.registerTag(ElviFenMainPresenter.class, "");
        AppLogger.registerTag(BigFileFinder.class, "");
        AppLogger.registerTag(DeleteElviFenTask.class, "");
        AppLogger.registerTag(FindElviFenTask.class, "");
        AppLogger.registerTag(SettingsPresenter.class, "");
        AppLogger.registerTag(SelmeMexMainPresenter.class, "");
        AppLogger.registerTag(RemoveGamePresenter.class, "");
        AppLogger.registerTag(AddGamePresenter.class, "");
        AppLogger.registerTag(GameAppItemTouchCallback.class, "");
        AppLogger.registerTag(RemoveGameActivity.class, "");
        AppLogger.registerTag(GameAppStore.class, "");
        AppLogger.registerTag(GameInstallListener.class, "");
        AppLogger.registerTag(ClipboardEntryFilter.class, "");
        AppLogger.registerTag(ClipboardHistoryStore.class, "");
        AppLogger.registerTag(AppManagerPresenter.class, "");
        AppLogger.registerTag(AppInstallReceiver.class, "");
        AppLogger.registerTag(AppLockPolicy.class, "");
        AppLogger.registerTag(AppLockStore.class, "");
        AppLogger.registerTag(AppLockSessionManager.class, "");
        AppLogger.registerTag(FenbeVexOperationPresenter.class, "");
        AppLogger.registerTag(FenbeVexMainPresenter.class, "");
        AppLogger.registerTag(FenbeVexRecycleBinPresenter.class, "");
        AppLogger.registerTag(FenbeVexMainActivity.class, "");
        AppLogger.registerTag(FenbeVexConfig.class, "");
        AppLogger.registerTag(DisguiseLockPresenter.class, "");
        AppLogger.registerTag(AppLockSectionAdapter.class, "");
        AppLogger.registerTag(BreakInAlertAdapter.class, "");
        AppLogger.registerTag(PlaceholderAdapter.class, "");
        AppLogger.registerTag(DisguiseIconProvider.class, "");
        AppLogger.registerTag(ConfirmLockActivity.class, "");
        AppLogger.registerTag(ChooseLockPatternActivity.class, "");
        AppLogger.registerTag(ChooseLockPinActivity.class, "");
        AppLogger.registerTag(AppLockSecureBaseActivity.class, "");
        AppLogger.registerTag(LockingView.class, "");
        AppLogger.registerTag(PatternLockViewFixed.class, "");
        AppLogger.registerTag(ConfigChangeController.class, "");
        AppLogger.registerTag(CleanLockedAppDBJobIntentService.class, "");
        AppLogger.registerTag(AppLockMonitorService.class, "");
        AppLogger.registerTag(AppLockOverlayHelper.class, "");
        AppLogger.registerTag(BitmapDecoder.class, "");
        AppLogger.registerTag(CameraCapture.class, "");
        AppLogger.registerTag(FingerprintStore.class, "");
        AppLogger.registerTag(HashUtils.class, "");
        AppLogger.registerTag(LockingScreenLayout.class, "");
        AppLogger.registerTag(AppLockingActivity.class, "");
        AppLogger.registerTag(LockingScreenManager.class, "");
        AppLogger.registerTag(LockingScreenHelper.class, "");
        AppLogger.registerTag(FingerprintActivity.class, "");
        AppLogger.registerTag(LockAppsLoader.class, "");
        AppLogger.registerTag(AppLockController.class, "");
        AppLogger.registerTag(LockedAppDao.class, "");
        AppLogger.registerTag(AppLockManager.class, "");
        AppLogger.registerTag(LockScreenTimeoutHandler.class, "");
        AppLogger.registerTag(LockMonitorEngine.class, "");
        AppLogger.registerTag(ForegroundAppMonitor.class, "");
        AppLogger.registerTag(DisguiseAppItem.class, "");
        AppLogger.registerTag(DiskSpaceMonitor.class, "");
        AppLogger.registerTag(SpeedTester.class, "");
        AppLogger.registerTag(PrepareScanJunkPresenter.class, "");
        AppLogger.registerTag(MireRiaDeveloperPresenter.class, "");
        AppLogger.registerTag(ScanJunkPresenter.class, "");
        AppLogger.registerTag(MireRiaStore.class, "");
        AppLogger.registerTag(CleanPackageToNameDBJobIntentService.class, "");
        AppLogger.registerTag(JunkCacheScanner.class, "");
        AppLogger.registerTag(JunkFileScanner.class, "");
        AppLogger.registerTag(JunkScanResultHolder.class, "");
        AppLogger.registerTag(CleanJunkTask.class, "");
        AppLogger.registerTag(JunkCategoryHelper.class, "");
        AppLogger.registerTag(FeatureToggleHolder.class, "");
        AppLogger.registerTag(JunkSizeCalculator.class, "");
        AppLogger.registerTag(JunkPackageScanner.class, "");
        AppLogger.registerTag(JunkApkScanner.class, "");
        AppLogger.registerTag(JunkLogScanner.class, "");
        AppLogger.registerTag(EmptyFolderDeleteTask.class, "");
        AppLogger.registerTag(AppNameUpdateTask.class, "");
        AppLogger.registerTag(JunkFolderCleanTask.class, "");
        AppLogger.registerTag(JunkTempFileScanner.class, "");
        AppLogger.registerTag(JunkCacheCleaner.class, "");
        AppLogger.registerTag(JunkScanListener.class, "");
        AppLogger.registerTag(PhotoSimilarityHelper.class, "");
        AppLogger.registerTag(QuanoNexHelper.class, "");
        AppLogger.registerTag(ToolbarNotificationEnabler.class, "");
        AppLogger.registerTag(PermissionHelper.class, "");
        AppLogger.registerTag(ScanTaskHelper.class, "");
        AppLogger.registerTag(BaseScanActivity.class, "");
        AppLogger.registerTag(PerformCleanActivity.class, "");
        AppLogger.registerTag(StorageHelper.class, "");
        AppLogger.registerTag(MediaScanner.class, "");
        AppLogger.registerTag(MediaStoreQuery.class, "");
        AppLogger.registerTag(FeatureHelper.class, "");
        AppLogger.registerTag(NativeAdCardView.class, "");
        AppLogger.registerTag(TaskResultFragment.class, "");
        AppLogger.registerTag(TimeFormatter.class, "");
        AppLogger.registerTag(AdConfigs.class, "");
        AppLogger.registerTag(AppNameDao.class, "");
        AppLogger.registerTag(ExifUtils.class, "");
        AppLogger.registerTag(BatteryInfo.class, "");
        AppLogger.registerTag(AppUtils.class, "");
        AppLogger.registerTag(ScanEngine.class, "");
        AppLogger.registerTag(DeviceBatteryMonitor.class, "");
        AppLogger.registerTag(ContactPhotoLoader.class, "");
        AppLogger.registerTag(VirusScanner.class, "");
        AppLogger.registerTag(DurationFormatter.class, "");
        AppLogger.registerTag(WebBrowserTabPresenter.class, "");
        AppLogger.registerTag(WebBrowserDownloadsPresenter.class, "");
        AppLogger.registerTag(WebBrowserEditUrlPresenter.class, "");
        AppLogger.registerTag(DelayedUrlRemover.class, "");
        AppLogger.registerTag(DownloadController.class, "");
        AppLogger.registerTag(BrowserUrlEditor.class, "");
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        AppLogger appLogger = AppUtils.logger;
        SharedPreferences sharedPreferences = getSharedPreferences("", 0);
        int themeMode;
        if (sharedPreferences == null) {
            themeMode = 0;
        } else {
            themeMode = sharedPreferences.getInt("", 0);
        }
        // Stored theme choice mapped to the night mode value
        if (themeMode == 0) {
            NightModeDelegate.setDefaultNightMode(-1);
        } else if (themeMode == 1) {
            NightModeDelegate.setDefaultNightMode(2);
        } else if (themeMode == 2) {
            NightModeDelegate.setDefaultNightMode(1);
        }
        ApplicationDelegateManager delegateManager = this.mDelegateManager;
        AppUtils.checkBuildConfig();
        CrashInitializer.initialize(delegateManager.context);
        FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
        AppUtils.checkBuildConfig();
        instance.setCrashlyticsCollectionEnabled(true);
        TrackerRegistry registry = TrackerRegistry.getInstance();
        ActivityTracker tracker = new ActivityTracker();
        if (registry.tracker == null) {
            registry.tracker = tracker;
        } else {
            TrackerRegistry.logger.error("", null);
        }
        try {
            EventHub defaultHub = EventHub.defaultInstance;
            EventHubBuilder builder = new EventHubBuilder();
            builder.logEnabled = false;
            LibEventBusIndex libIndex = new LibEventBusIndex();
            if (builder.indexes == null) {
                builder.indexes = new ArrayList<>();
            }
            builder.indexes.add(libIndex);
            AppEventBusIndex appIndex = delegateManager.config.eventBusIndex;
            if (builder.indexes == null) {
                builder.indexes = new ArrayList<>();
            }
            builder.indexes.add(appIndex);
            synchronized (EventHub.class) {
                if (EventHub.defaultInstance != null) {
                    throw new EventHubException("");
                }
                EventHub.defaultInstance = new EventHub(builder);
            }
        } catch (EventHubException e) {
            Log.e("", "", e);
        }
        AppUtils.checkBuildConfig();
        AppLogger.appTag = "";
        AppLogger.enabled = false;
        AppLogger.writeToFile = false;
        AppLogger.logFileCount = 0;
        AppLogger.enabled = true;
        if (AppLogger.enabled) {
            LogConfig.Builder configBuilder = new LogConfig.Builder();
            configBuilder.logLevel = Integer.MIN_VALUE;
            configBuilder.tag = "";
            LogConfig logConfig = configBuilder.build();
            LogPrinter[] printers = {new o0_2()};
            if (LogSystem.initialized) {
                PlatformLog.instance.warnAlreadyInitialized();
            }
            LogSystem.initialized = true;
            LogSystem.config = logConfig;
            PrinterSet printerSet = new PrinterSet();
            printerSet.printers = printers;
            LogSystem.printer = printerSet;
            LogWriter logWriter = new LogWriter();
            logWriter.config = logConfig;
            logWriter.printer = printerSet;
            LogSystem.logger = logWriter;
        }
        AppLogger.setLevel(!DeveloperSettings.isDebugEnabled(delegateManager.context) ? 4 : 1);
        ApplicationDelegateManager.logger = new AppLogger("");
        Context context = delegateManager.context;
        String packageName = context.getPackageName();
        AppLogger processLogger = ProcessUtils.logger;
        String processName = ProcessUtils.processName;
        if (processName == null) {
            // Read the current process name, falling back to the running process list
            String cmdline = null;
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new InputStreamReader(new FileInputStream(""
                        + android.os.Process.myPid() + ""), StandardCharsets.ISO_8859_1));
                StringBuilder builder = new StringBuilder();
                int read;
                while ((read = reader.read()) > 0) {
                    builder.append((char) read);
                }
                cmdline = builder.toString();
            } catch (IOException e) {
                processLogger.error(null, e);
            } finally {
                IoUtils.closeQuietly(reader);
            }
            processName = cmdline;
            if (TextUtils.isEmpty(cmdline)) {
                processLogger.warn("", null);
                int myPid = android.os.Process.myPid();
                ActivityManager activityManager = (ActivityManager) context.getSystemService("");
                if (activityManager != null) {
                    List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
                    if (runningAppProcesses != null) {
                        for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
                            if (info.pid == myPid) {
                                processName = info.processName;
                                break;
                            }
                        }
                    }
                }
            }
            ProcessUtils.processName = processName;
        }
        if (packageName.equals(processName)) {
            delegateManager.initDelegates();
            Analytics.getInstance().track("", null);
        }
    }
}
