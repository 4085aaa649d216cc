/*
 * Application subclass that prepares each process of the app before its components run.
 * attachBaseContext calls DexInstaller.install with the APK path and data directory when
 * DexInstaller reports no multidex support in the VM. It then registers log tags for a long list
 * of classes and creates the single ApplicationDelegateManager, keeping it in mDelegateManager.
 * onCreate depends on that field, so it must run after attachBaseContext, which the Android
 * framework guarantees. onCreate applies the stored theme choice, turns on crash reporting, sets
 * an activity tracker, builds the default EventHub and configures logging, then resolves the
 * current process name so that only the process named after the package runs full initialization.
 */
package ora.security;

import activitytracking.ActivityTracker;

import app.ads3.AdConfigs;

import ad.appopen.AdManager;

import cardviews.NativeAdCardView;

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

import diary.AntivirusScanner;

import appconfig.ConfigBuilder;

import appinstall.AppInstallReceiver;

import app.applock.AppLockManager;

import applock.data.LockedAppDao;

import app.security.lock.AppLockController;
import app.security.lock.AppLockOverlayHelper;
import app.security.lock.HashUtils;
import app.security.lock.LockAppsLoader;

import app.applock.list.AppLockSectionAdapter;
import app.applock.list.BreakInAlertAdapter;
import app.applock.list.PlaceholderAdapter;

import lockmonitor.LockMonitorEngine;
import applockmonitor.LockScreenTimeoutHandler;

import backupstore.AppLockPolicy;
import app.applock.AppLockSessionManager;

import applockstore.AppLockStore;

import app.db.AppNameDao;

import app.util.AppUtils;
import app.util.BatteryInfo;
import app.util.ExifUtils;
import utils.LocaleUtils;

import app.battery.BatteryMonitor;

import elvifen.finder.BigFileFinder;

import elvifen.task.DeleteElviFenTask;
import elvifen.task.FindElviFenTask;

import app.browser.DelayedUrlRemover;
import app.browser.DownloadController;

import app.browser.db.BrowserUrlEditor;

import clipboard.ClipboardHelper;

import torchcontrol.ClipboardEntryFilter;
import clipboardhistory.ClipboardHistoryStore;

import clipboard.ClipboardMonitor;

import clipboardstore.ClipboardStore;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.o0_2;
import com.welvelix.common.runtimepermissionguide.ui.RuntimePermissionGuideActivity;

import commonutil.DeveloperSettings;
import commonutil.DurationFormatter;
import permission.PermissionHelper;
import commonutil.StorageHelper;
import commonutil.TimeFormatter;

import virusscan.ContactPhotoLoader;
import virusscan.VirusScanner;

import app.core.ThLogger;
import app.core.BaseApplication;
import core.CoreConfig;
import core.TrackerRegistry;

import crashinit.CrashInitializer;

import devicebattery.DeviceBatteryMonitor;

import dexloader.DexInstaller;

import disguise.DisguiseIconProvider;

import app.applock.model.DisguiseAppItem;

import app.duplicates.DeleteDuplicatesTask;

import duplicatescan.DuplicateFileFinder;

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
import mireria.JunkCacheCleaner;
import app.mireria.cache.JunkCacheScanner;
import business.JunkFileScanner;
import junkscan.JunkLogScanner;
import junkscan.JunkPackageScanner;
import junkscan.JunkScanListener;
import junkscan.JunkTempFileScanner;

import adapter.MireRiaStore;

import app.mireria.task.AppNameUpdateTask;
import app.mireria.task.EmptyFolderDeleteTask;
import junktask.JunkFolderCleanTask;

import app.eventbus2.SubscriberIndex;

import logging.LogConfig;
import logging.LogSystem;
import logging.LogWriter;

import velrania.PlatformLog;

import logprinter.LogPrinter;
import logprinter.PrinterSet;

import tasks.MalwareSignatureMatcher;

import trafficstats.MediaScanner;

import app.memory.MediaStoreQuery;

import networkstats.NetworkPolicyChecker;
import networkstats.NetworkTrafficCounter;
import usage.NetworkUsageRecorder;

import nightmode.NightModeDelegate;

import touchhelper.NotificationFilter;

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

import similarity.PhotoSimilarityHelper;

import app.analytics2.ProcessMonitor;
import process.ProcessObserver;
import process.ProcessUtils;

import recyclebin.RecycleBinHelper;

import remoteconfig.RemoteConfigFetcher;
import remoteconfig.RemoteConfigManager;

import scan.ScanTaskHelper;

import app.scan.ScanEngine;

import notificationmonitor.DefaultServiceListener;

import shredder.ShredFilesTask;

import toolbarutil.QuanoNexHelper;

import app.speedtest.SpeedTester;

import h90.DiskSpaceMonitor;

import fenbevex.FenbeVexConfig;

import toolbarhelper.ToolbarNotificationEnabler;

import tracking.EventTracker;
import tracking.TrackingSession;

import traffic.TrafficDataLoader;
import traffic.TrafficStatsHelper;

import trafficdb.TrafficDatabase;

import trafficmonitor.TrafficMonitor;
import trafficmonitor.TrafficMonitorController;

import notificationdb.TrafficSnapshot;

import trafficui.TrafficListAdapter;

import whatsapp.WhatsAppFileScanner;
import whatsapp.WhatsAppJunkCleaner;

import whatsappbackup.WhatsAppBackupHelper;

import whatsappui.WhatsAppFileAdapter;

/**
 * All three overrides are final, so a subclass cannot change the startup order laid out in this
 * class.
 */
public class MainApplication extends BaseApplication {
    /**
     * Set in attachBaseContext from the process-wide ApplicationDelegateManager.instance; onCreate
     * reads it without a null check, so it must be assigned before onCreate runs, and being public
     * it can be read directly by other code.
     */
    public ApplicationDelegateManager mDelegateManager;

    /**
     * Builds the locale from a string kept in shared preferences; when getSharedPreferences
     * returns null or no string is stored, null is passed to LocaleUtils.toLocale together with
     * the true flag, and the outcome for null is left to that method.
     */
    @Override
    public final Locale getLocale(Context context) {
        // Mode 0 is Context.MODE_PRIVATE; a null result is handled on the next line by passing
        // null on.
        SharedPreferences sharedPreferences = context.getSharedPreferences("", 0);
        return LocaleUtils.toLocale(sharedPreferences != null ? sharedPreferences.getString("", null) : null, true);
    }

    /**
     * The framework calls this before onCreate, so the delegate manager singleton and every tag
     * registered here are in place when onCreate reads mDelegateManager.
     */
    @Override
    public final void attachBaseContext(Context context) {
        // The base context must be attached first, because getApplicationInfo below goes through
        // ContextWrapper to that base context and would fail before this call.
        super.attachBaseContext(context);
        HashSet installedApks = DexInstaller.installedApks;
        Log.i("", "");
        // When DexInstaller reports multidex support in the VM, nothing is installed and only a
        // log line is written; otherwise the APK's paths are handed to DexInstaller.install.
        if (DexInstaller.vmSupportsMultidex) {
            Log.i("", "");
        } else {
            ApplicationInfo applicationInfo = null;
            try {
                // A RuntimeException from getApplicationInfo is logged and treated as a missing
                // ApplicationInfo, so startup continues without the install instead of crashing
                // here.
                try {
                    applicationInfo = getApplicationInfo();
                } catch (RuntimeException e) {
                    Log.w("", "", e);
                    applicationInfo = null;
                }
                // Without an ApplicationInfo there are no paths to hand over, so the install is
                // skipped and only logged.
                if (applicationInfo == null) {
                    Log.i("", "");
                } else {
                    // sourceDir is the path of the installed APK file and dataDir the app's
                    // private data directory, both taken from ApplicationInfo.
                    DexInstaller.install(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir));
                }
            } catch (Exception e) {
                // Any other failure, including one thrown by DexInstaller.install, is logged and
                // rethrown as an unchecked RuntimeException that keeps only the message text, not
                // the original exception as a cause; leaving attachBaseContext this way stops the
                // process start.
                Log.e("", "", e);
                throw new RuntimeException("" + e.getMessage() + "");
            }
            // Logged only when the install path was taken with a non-null ApplicationInfo.
            if (applicationInfo != null) {
                Log.i("", "");
            }
        }
        // MainPresenter is registered with ThLogger before the delegate manager is created, and
        // every other registration follows it; each call passes a class together with a tag
        // string.
        ThLogger.registerTag(MainPresenter.class, "");
        // The ConfigBuilder wraps a fresh AppEventBusIndex and goes to the delegate manager
        // constructor; it is only used when this call is the one that creates the instance.
        ConfigBuilder config = new ConfigBuilder(new AppEventBusIndex());
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check under the class lock stops two racing threads from both constructing a
        // manager, so this path creates at most one ApplicationDelegateManager per process.
        if (ApplicationDelegateManager.instance == null) {
            synchronized (ApplicationDelegateManager.class) {
                if (ApplicationDelegateManager.instance == null) {
                    ApplicationDelegateManager.instance = new ApplicationDelegateManager(this, config);
                }
            }
        }
        // Whether or not this call created it, the field points at the shared instance, so a
        // second Application object in the same process would reuse the first manager and the
        // config it was built with.
        this.mDelegateManager = ApplicationDelegateManager.instance;
        // The registrations below do not depend on each other; all of them finish inside
        // attachBaseContext, ahead of anything in onCreate.
        ThLogger.registerTag(CoreConfig.class, "");
        ThLogger.registerTag(ProcessMonitor.class, "");
        ThLogger.registerTag(ProcessObserver.class, "");
        ThLogger.registerTag(TrackerRegistry.class, "");
        ThLogger.registerTag(EventTracker.class, "");
        ThLogger.registerTag(TrackingSession.class, "");
        ThLogger.registerTag(RuntimePermissionGuideActivity.class, "");
        ThLogger.registerTag(PermissionGuideHelper.class, "");
        ThLogger.registerTag(RemoteConfigManager.class, "");
        ThLogger.registerTag(RemoteConfigFetcher.class, "");
        ThLogger.registerTag(ImageLoader.class, "");
        ThLogger.registerTag(GarveVelMainPresenter.class, "");
        ThLogger.registerTag(GarveVelMainActivity.class, "");
        ThLogger.registerTag(GarveVelHelper.class, "");
        ThLogger.registerTag(QuanoNexMainPresenter.class, "");
        ThLogger.registerTag(ShredFilesTask.class, "");
        ThLogger.registerTag(FileOperationHelper.class, "");
        ThLogger.registerTag(PhotoScanner.class, "");
        ThLogger.registerTag(PhotoComparator.class, "");
        ThLogger.registerTag(RecycleBinHelper.class, "");
        ThLogger.registerTag(PhotoRecordStore.class, "");
        ThLogger.registerTag(AlvaVelMainPresenter.class, "");
        ThLogger.registerTag(CleanPhotoRecycleBinJobIntentService.class, "");
        ThLogger.registerTag(TrafficStatsHelper.class, "");
        ThLogger.registerTag(TrafficDataLoader.class, "");
        ThLogger.registerTag(NetworkTrafficMainPresenter.class, "");
        ThLogger.registerTag(TrafficListAdapter.class, "");
        ThLogger.registerTag(TrafficMonitor.class, "");
        ThLogger.registerTag(TrafficMonitorController.class, "");
        ThLogger.registerTag(TrafficDatabase.class, "");
        ThLogger.registerTag(ClipboardManagerPresenter.class, "");
        ThLogger.registerTag(ClipboardHelper.class, "");
        ThLogger.registerTag(ClipboardStore.class, "");
        ThLogger.registerTag(ClipboardMonitor.class, "");
        ThLogger.registerTag(EmptyFolderMainPresenter.class, "");
        ThLogger.registerTag(EFCBaseWithProfileIdActivity.class, "");
        ThLogger.registerTag(EmptyFolderScanner.class, "");
        ThLogger.registerTag(EmptyFolderAdapter.class, "");
        ThLogger.registerTag(WhatsAppCleanerJunkMessagePresenter.class, "");
        ThLogger.registerTag(CleanFileRecycleBinJobIntentService.class, "");
        ThLogger.registerTag(WhatsAppCleanerDeveloperActivity.class, "");
        ThLogger.registerTag(WhatsAppFileScanner.class, "");
        ThLogger.registerTag(WhatsAppJunkCleaner.class, "");
        ThLogger.registerTag(WhatsAppFileAdapter.class, "");
        ThLogger.registerTag(WhatsAppBackupHelper.class, "");
        ThLogger.registerTag(TelsaRaMainPresenter.class, "");
        ThLogger.registerTag(TelsaRaSettingsPresenter.class, "");
        ThLogger.registerTag(NotificationFilter.class, "");
        ThLogger.registerTag(DefaultServiceListener.class, "");
        ThLogger.registerTag(NetworkTrafficCounter.class, "");
        ThLogger.registerTag(NetworkUsageRecorder.class, "");
        ThLogger.registerTag(NetworkPolicyChecker.class, "");
        ThLogger.registerTag(TrafficSnapshot.class, "");
        ThLogger.registerTag(AdManager.class, "");
        ThLogger.registerTag(BatteryMonitor.class, "");
        ThLogger.registerTag(AntivirusScanner.class, "");
        ThLogger.registerTag(AntivirusAppsPresenter.class, "");
        ThLogger.registerTag(AntivirusIgnoreListMainPresenter.class, "");
        ThLogger.registerTag(AntivirusMainPresenter.class, "");
        ThLogger.registerTag(ThreatSectionAdapter.class, "");
        ThLogger.registerTag(AppInstallListener.class, "");
        ThLogger.registerTag(AntivirusManager.class, "");
        ThLogger.registerTag(MalwareSignatureMatcher.class, "");
        ThLogger.registerTag(VirusScanTask.class, "");
        ThLogger.registerTag(DuplicateFilesMainPresenter.class, "");
        ThLogger.registerTag(DuplicateFileFinder.class, "");
        ThLogger.registerTag(DeleteDuplicatesTask.class, "");
        ThLogger.registerTag(ElviFenMainPresenter.class, "");
        ThLogger.registerTag(BigFileFinder.class, "");
        ThLogger.registerTag(DeleteElviFenTask.class, "");
        ThLogger.registerTag(FindElviFenTask.class, "");
        ThLogger.registerTag(SettingsPresenter.class, "");
        ThLogger.registerTag(SelmeMexMainPresenter.class, "");
        ThLogger.registerTag(RemoveGamePresenter.class, "");
        ThLogger.registerTag(AddGamePresenter.class, "");
        ThLogger.registerTag(GameAppItemTouchCallback.class, "");
        ThLogger.registerTag(RemoveGameActivity.class, "");
        ThLogger.registerTag(GameAppStore.class, "");
        ThLogger.registerTag(GameInstallListener.class, "");
        ThLogger.registerTag(ClipboardEntryFilter.class, "");
        ThLogger.registerTag(ClipboardHistoryStore.class, "");
        ThLogger.registerTag(AppManagerPresenter.class, "");
        ThLogger.registerTag(AppInstallReceiver.class, "");
        ThLogger.registerTag(AppLockPolicy.class, "");
        ThLogger.registerTag(AppLockStore.class, "");
        ThLogger.registerTag(AppLockSessionManager.class, "");
        ThLogger.registerTag(FenbeVexOperationPresenter.class, "");
        ThLogger.registerTag(FenbeVexMainPresenter.class, "");
        ThLogger.registerTag(FenbeVexRecycleBinPresenter.class, "");
        ThLogger.registerTag(FenbeVexMainActivity.class, "");
        ThLogger.registerTag(FenbeVexConfig.class, "");
        ThLogger.registerTag(DisguiseLockPresenter.class, "");
        ThLogger.registerTag(AppLockSectionAdapter.class, "");
        ThLogger.registerTag(BreakInAlertAdapter.class, "");
        ThLogger.registerTag(PlaceholderAdapter.class, "");
        ThLogger.registerTag(DisguiseIconProvider.class, "");
        ThLogger.registerTag(ConfirmLockActivity.class, "");
        ThLogger.registerTag(ChooseLockPatternActivity.class, "");
        ThLogger.registerTag(ChooseLockPinActivity.class, "");
        ThLogger.registerTag(AppLockSecureBaseActivity.class, "");
        ThLogger.registerTag(LockingView.class, "");
        ThLogger.registerTag(PatternLockViewFixed.class, "");
        ThLogger.registerTag(ConfigChangeController.class, "");
        ThLogger.registerTag(CleanLockedAppDBJobIntentService.class, "");
        ThLogger.registerTag(AppLockMonitorService.class, "");
        ThLogger.registerTag(AppLockOverlayHelper.class, "");
        ThLogger.registerTag(BitmapDecoder.class, "");
        ThLogger.registerTag(CameraCapture.class, "");
        ThLogger.registerTag(FingerprintStore.class, "");
        ThLogger.registerTag(HashUtils.class, "");
        ThLogger.registerTag(LockingScreenLayout.class, "");
        ThLogger.registerTag(AppLockingActivity.class, "");
        ThLogger.registerTag(LockingScreenManager.class, "");
        ThLogger.registerTag(LockingScreenHelper.class, "");
        ThLogger.registerTag(FingerprintActivity.class, "");
        ThLogger.registerTag(LockAppsLoader.class, "");
        ThLogger.registerTag(AppLockController.class, "");
        ThLogger.registerTag(LockedAppDao.class, "");
        ThLogger.registerTag(AppLockManager.class, "");
        ThLogger.registerTag(LockScreenTimeoutHandler.class, "");
        ThLogger.registerTag(LockMonitorEngine.class, "");
        ThLogger.registerTag(ForegroundAppMonitor.class, "");
        ThLogger.registerTag(DisguiseAppItem.class, "");
        ThLogger.registerTag(DiskSpaceMonitor.class, "");
        ThLogger.registerTag(SpeedTester.class, "");
        ThLogger.registerTag(PrepareScanJunkPresenter.class, "");
        ThLogger.registerTag(MireRiaDeveloperPresenter.class, "");
        ThLogger.registerTag(ScanJunkPresenter.class, "");
        ThLogger.registerTag(MireRiaStore.class, "");
        ThLogger.registerTag(CleanPackageToNameDBJobIntentService.class, "");
        ThLogger.registerTag(JunkCacheScanner.class, "");
        ThLogger.registerTag(JunkFileScanner.class, "");
        ThLogger.registerTag(JunkScanResultHolder.class, "");
        ThLogger.registerTag(CleanJunkTask.class, "");
        ThLogger.registerTag(JunkCategoryHelper.class, "");
        ThLogger.registerTag(FeatureToggleHolder.class, "");
        ThLogger.registerTag(JunkSizeCalculator.class, "");
        ThLogger.registerTag(JunkPackageScanner.class, "");
        ThLogger.registerTag(JunkApkScanner.class, "");
        ThLogger.registerTag(JunkLogScanner.class, "");
        ThLogger.registerTag(EmptyFolderDeleteTask.class, "");
        ThLogger.registerTag(AppNameUpdateTask.class, "");
        ThLogger.registerTag(JunkFolderCleanTask.class, "");
        ThLogger.registerTag(JunkTempFileScanner.class, "");
        ThLogger.registerTag(JunkCacheCleaner.class, "");
        ThLogger.registerTag(JunkScanListener.class, "");
        ThLogger.registerTag(PhotoSimilarityHelper.class, "");
        ThLogger.registerTag(QuanoNexHelper.class, "");
        ThLogger.registerTag(ToolbarNotificationEnabler.class, "");
        ThLogger.registerTag(PermissionHelper.class, "");
        ThLogger.registerTag(ScanTaskHelper.class, "");
        ThLogger.registerTag(BaseScanActivity.class, "");
        ThLogger.registerTag(PerformCleanActivity.class, "");
        ThLogger.registerTag(cleantask.MoveJunkToRecycleBinTask.class, "");
        ThLogger.registerTag(ad.appopen.AdContainerManager.class, "");
        ThLogger.registerTag(ui.util.ViewUtils.class, "");
        ThLogger.registerTag(notification.reminder.MireRiaReminder.class, "");
        ThLogger.registerTag(app.log.LoggerHolder.class, "");
        ThLogger.registerTag(app.ui.glide.FileIconLoader.class, "");
        ThLogger.registerTag(app.notification.reminder.NotificationReminderManager.class, "");
        ThLogger.registerTag(app.admob.AdmobManager.class, "");
        ThLogger.registerTag(app.permission.MiuiPermissionHelper.class, "");
        ThLogger.registerTag(app.permission.VivoPermissionUtil.class, "");
        ThLogger.registerTag(app.filescan.FileScanner.class, "");
        // Classes whose simple names clash with an import are written with full names; this
        // AdManager shares its simple name with the imported ad.appopen.AdManager registered
        // earlier.
        ThLogger.registerTag(app.ads.AdManager.class, "");
        ThLogger.registerTag(ora.lib.elvifen.ui.presenter.ScanElviFenPresenter.class, "");
        ThLogger.registerTag(StorageHelper.class, "");
        ThLogger.registerTag(MediaScanner.class, "");
        ThLogger.registerTag(MediaStoreQuery.class, "");
        ThLogger.registerTag(FeatureHelper.class, "");
        ThLogger.registerTag(NativeAdCardView.class, "");
        ThLogger.registerTag(TaskResultFragment.class, "");
        ThLogger.registerTag(TimeFormatter.class, "");
        ThLogger.registerTag(AdConfigs.class, "");
        ThLogger.registerTag(AppNameDao.class, "");
        ThLogger.registerTag(ExifUtils.class, "");
        ThLogger.registerTag(BatteryInfo.class, "");
        ThLogger.registerTag(AppUtils.class, "");
        ThLogger.registerTag(ScanEngine.class, "");
        ThLogger.registerTag(DeviceBatteryMonitor.class, "");
        ThLogger.registerTag(ContactPhotoLoader.class, "");
        ThLogger.registerTag(VirusScanner.class, "");
        ThLogger.registerTag(DurationFormatter.class, "");
        ThLogger.registerTag(WebBrowserTabPresenter.class, "");
        ThLogger.registerTag(WebBrowserDownloadsPresenter.class, "");
        ThLogger.registerTag(WebBrowserEditUrlPresenter.class, "");
        ThLogger.registerTag(DelayedUrlRemover.class, "");
        ThLogger.registerTag(DownloadController.class, "");
        ThLogger.registerTag(BrowserUrlEditor.class, "");
    }

    /**
     * Relies on mDelegateManager from attachBaseContext; a null field would fail at the first
     * dereference of delegateManager further down.
     */
    @Override
    public final void onCreate() {
        super.onCreate();
        ThLogger appLogger = AppUtils.logger;
        SharedPreferences sharedPreferences = getSharedPreferences("", 0);
        int themeMode;
        // A null preferences object is treated the same as having no stored value, which is theme
        // mode 0.
        if (sharedPreferences == null) {
            themeMode = 0;
        } else {
            themeMode = sharedPreferences.getInt("", 0);
        }
        // Stored theme choice mapped to the night mode value
        if (themeMode == 0) {
            // Traced: stored 0 gives -1, stored 1 gives 2, stored 2 gives 1; any other number
            // matches no branch and leaves the default night mode as it was.
            NightModeDelegate.setDefaultNightMode(-1);
        } else if (themeMode == 1) {
            NightModeDelegate.setDefaultNightMode(2);
        } else if (themeMode == 2) {
            NightModeDelegate.setDefaultNightMode(1);
        }
        // A local copy of the field is used for the rest of startup; every later step reads the
        // application object and helper through it.
        ApplicationDelegateManager delegateManager = this.mDelegateManager;
        AppUtils.checkBuildConfig();
        // Crash setup is handed the application object kept by the delegate manager.
        CrashInitializer.initialize(delegateManager.application);
        FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
        AppUtils.checkBuildConfig();
        // Turns Crashlytics report collection on for the app.
        instance.setCrashlyticsCollectionEnabled(true);
        TrackerRegistry registry = TrackerRegistry.getInstance();
        ActivityTracker tracker = new ActivityTracker();
        // The registry keeps only its first tracker; if one is already set, the new
        // ActivityTracker is dropped and an error is logged instead of replacing it.
        if (registry.tracker == null) {
            registry.tracker = tracker;
        } else {
            TrackerRegistry.logger.error("", null);
        }
        // Builds the process-wide EventHub once, with builder logging off and two subscriber
        // indexes added in order: the library SubscriberIndex first, then the index held by the
        // delegate manager's helper.
        try {
            EventHub defaultHub = EventHub.defaultInstance;
            EventHubBuilder builder = new EventHubBuilder();
            builder.logEnabled = false;
            SubscriberIndex libIndex = new SubscriberIndex();
            // The builder's index list is created lazily, so each add is preceded by a null check;
            // the second check finds the list already made by the first one.
            if (builder.indexes == null) {
                builder.indexes = new ArrayList<>();
            }
            builder.indexes.add(libIndex);
            AppEventBusIndex appIndex = delegateManager.helper.eventBusIndex;
            if (builder.indexes == null) {
                builder.indexes = new ArrayList<>();
            }
            builder.indexes.add(appIndex);
            // The existence check and the assignment run under the EventHub class lock so another
            // thread doing the same cannot slip in between them.
            synchronized (EventHub.class) {
                if (EventHub.defaultInstance != null) {
                    // If a default hub already exists, this exception is thrown and caught just
                    // below; the existing hub stays in place and startup carries on.
                    throw new EventHubException("");
                }
                EventHub.defaultInstance = new EventHub(builder);
            }
        } catch (EventHubException e) {
            // Only EventHubException is caught here; any other exception from building the hub
            // leaves onCreate.
            Log.e("", "", e);
        }
        AppUtils.checkBuildConfig();
        // ThLogger's static settings are reset to fixed values, with file output off and a log
        // file count of zero, and then marked initialized.
        ThLogger.androidTag = "";
        ThLogger.initialized = false;
        ThLogger.writeToFile = false;
        ThLogger.logFileCount = 0;
        ThLogger.initialized = true;
        // initialized was set true on the line above, so on this path the block below always runs
        // and configures LogSystem.
        if (ThLogger.initialized) {
            LogConfig.Builder configBuilder = new LogConfig.Builder();
            // Integer.MIN_VALUE is the smallest int, so the configured level is below every other
            // level number.
            configBuilder.logLevel = Integer.MIN_VALUE;
            configBuilder.tag = "";
            LogConfig logConfig = configBuilder.build();
            // The array holds a single printer, wrapped below in one PrinterSet that LogSystem and
            // the LogWriter share.
            LogPrinter[] printers = {new o0_2()};
            // A repeated initialization only emits a warning; the config, printer and logger below
            // are still overwritten with the new objects.
            if (LogSystem.initialized) {
                PlatformLog.instance.warnAlreadyInitialized();
            }
            LogSystem.initialized = true;
            LogSystem.config = logConfig;
            PrinterSet printerSet = new PrinterSet();
            printerSet.printers = printers;
            LogSystem.printer = printerSet;
            // The writer gets the same config and printer set objects as LogSystem, so both work
            // from one configuration.
            LogWriter logWriter = new LogWriter();
            logWriter.config = logConfig;
            logWriter.printer = printerSet;
            LogSystem.logger = logWriter;
        }
        // The level follows the developer debug setting for the application: 1 when it is enabled,
        // 4 otherwise.
        ThLogger.setLevel(!DeveloperSettings.isDebugEnabled(delegateManager.application) ? 4 : 1);
        // Each run of onCreate replaces the manager's static logger with a new ThLogger.
        ApplicationDelegateManager.logger = new ThLogger("");
        Context context = delegateManager.application;
        String packageName = context.getPackageName();
        ThLogger processLogger = ProcessUtils.logger;
        // ProcessUtils.processName caches the result for the whole process; only a null cache
        // triggers the lookup below.
        String processName = ProcessUtils.processName;
        if (processName == null) {
            // Read the current process name, falling back to the running process list
            String cmdline = null;
            BufferedReader reader = null;
            try {
                // ISO-8859-1 maps every byte to exactly one char, so the char cast in the loop
                // keeps each byte value unchanged.
                reader = new BufferedReader(new InputStreamReader(new FileInputStream(""
                        + android.os.Process.myPid() + ""), StandardCharsets.ISO_8859_1));
                StringBuilder builder = new StringBuilder();
                int read;
                // Reading stops at end of stream (-1) or at the first zero char, so only the text
                // before the first NUL byte is kept; for input "abc\0def" the result is "abc".
                while ((read = reader.read()) > 0) {
                    builder.append((char) read);
                }
                cmdline = builder.toString();
            } catch (IOException e) {
                // On a read error the exception is logged and cmdline stays null, which the empty
                // check below treats like an empty read.
                processLogger.error(null, e);
            } finally {
                // Runs in finally so the reader is released on success and failure alike; reader
                // is still null here when the stream could not be opened.
                IoUtils.closeQuietly(reader);
            }
            processName = cmdline;
            // TextUtils.isEmpty is true for both null and a zero-length string, so either result
            // falls back to searching the running processes for an entry whose pid equals this
            // process's pid.
            if (TextUtils.isEmpty(cmdline)) {
                processLogger.warn("", null);
                int myPid = android.os.Process.myPid();
                ActivityManager activityManager = (ActivityManager) context.getSystemService("");
                if (activityManager != null) {
                    // A null ActivityManager or a null process list skips the search; if no entry
                    // matches, processName keeps the null or empty value read above.
                    List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
                    if (runningAppProcesses != null) {
                        for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
                            // The first entry with a matching pid wins and the loop stops there.
                            if (info.pid == myPid) {
                                processName = info.processName;
                                break;
                            }
                        }
                    }
                }
            }
            // The result is cached even when it is empty, so later callers do not repeat the
            // lookup; a null result leaves the cache null and the next caller tries again.
            ProcessUtils.processName = processName;
        }
        // Only the process whose name equals the package name, which is the app's default process,
        // runs full initialization and the analytics event; other processes of the app, or an
        // unresolved null name, skip both because equals(null) is false.
        if (packageName.equals(processName)) {
            // Runs after crash reporting, the EventHub and logging have been set up above, so
            // those are in place when delegate initialization starts.
            delegateManager.initialize();
            Analytics.getInstance().track("", null);
        }
    }
}
