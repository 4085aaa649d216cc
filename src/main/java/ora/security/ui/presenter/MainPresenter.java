/*
 * On attach, runs a series of throttled startup chores and then a license check, while initGames
 * and onDestroy manage one games-setup task. Most chores read a last-run time from shared
 * preferences and compare it with the current time; if the gap is out of range, they start
 * background work, and the job-service chores store the new time. Recovery is skipped while the
 * app is still within a window after install. The license request is built from remote config and
 * flags and handed to the checker with a LicenseCallback wrapping this presenter.
 */
package ora.security.ui.presenter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.facebook.login.n_2;

import configsource.ConfigHolder;

import maincontract.MainPresenterContract;
import maincontract.MainView;

import mvpview.BaseView;

import callbacks.LicenseCallback;
import callbacks.TaskCallback;

import app.core.AppConfig;
import app.core.ThLogger;

import features.FeatureState;

import app.remoteconfig2.ConfigObject;
import app.remoteconfig2.RemoteConfigController;

import ora.lib.applock.service.CleanLockedAppDBJobIntentService;
import ora.lib.mireria.service.CleanPackageToNameDBJobIntentService;
import ora.lib.telsara.service.SyncNCConfigJobIntentService;
import ora.lib.alvavel.service.CleanPhotoRecycleBinJobIntentService;
import ora.lib.calvovia.service.CleanScreenshotRecycleBinJobIntentService;
import ora.lib.whatsappcleaner.ui.service.CleanFileRecycleBinJobIntentService;

import license.LicenseChecker;

import recovery.RecoveryManager;
import recovery.RecoveryRunnable;

import w2.k_2;

import flags.FlagHelper;

import licensemodel.LicenseMode;
import licensemodel.LicenseRequest;

import app.selmemex.task.InitGamesTask;
import app.mireria.task.AppNameUpdateTask;
import app.game.assistant.GameAppStore;

import executor.TaskExecutor;

public class MainPresenter extends mvp.PresenterBase implements MainPresenterContract {
    public static final ThLogger logger = ThLogger.forClass(MainPresenter.class);
    /**
     * Holds the running games task so onDestroy can detach and cancel it; every initGames call
     * replaces it.
     */
    public InitGamesTask checkTask;
    /**
     * A single callback shared by every InitGamesTask this presenter starts; onDestroy clears it
     * from the task, not from this field.
     */
    public final TaskCallback listener = new TaskCallback(this);

    @Override
    public final void onTakeView(BaseView view) {
        // The tasks and services started below are given the application context rather than the
        // view's context.
        Context context = ((MainView) view).getContext().getApplicationContext();
        // 扫描App名称
        SharedPreferences mainPreferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        long lastScanAppNameTime = mainPreferences == null
                ? -1L : mainPreferences.getLong("last_scan_app_name_time", -1L);
        long interval = System.currentTimeMillis() - lastScanAppNameTime;
        // Runs when no time is stored (-1), the stored time is 0 or less, the clock went back
        // (negative gap), or more than 86,400,000 ms (one day) has passed. For example, a last
        // scan 30 hours ago gives a gap of 108,000,000 ms and starts the task.
        if (lastScanAppNameTime <= 0 || interval < 0 || interval > 24 * 60 * 60 * 1000L) {
            AppNameUpdateTask task = new AppNameUpdateTask(context);
            task.contextHolder = new n_2(context);
            TaskExecutor.execute(task, new Void[0]);
        }

        RecoveryManager recoveryManager = RecoveryManager.getInstance();
        long recoveryCheckTime = System.currentTimeMillis();
        ConfigObject config = ConfigHolder.getConfig();
        // The skip window defaults to one day when there is no config object or no
        // DelayTimeSinceFreshInstall value.
        long skipTimeSinceInstall = config == null
                ? 24 * 60 * 60 * 1000L : config.getLong("DelayTimeSinceFreshInstall", 24 * 60 * 60 * 1000L);
        long installTime = recoveryManager.installTime;
        // Skips only when now is later than installTime and still inside the window. An install 2
        // hours ago with a one-day window skips, while an install time at or after now starts
        // recovery on a new thread.
        if (recoveryCheckTime > installTime && recoveryCheckTime - installTime < skipTimeSinceInstall) {
            RecoveryManager.logger.debug("Within skipTimeSinceInstall, no need to do DR");
        } else {
            new Thread(new RecoveryRunnable(recoveryManager, context, recoveryCheckTime)).start();
        }

        // One timestamp is shared by every check below, so each stored time records the same
        // instant.
        long now = System.currentTimeMillis();

        // 清理无效的包名缓存
        SharedPreferences packageToNamePreferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        long lastCleanPackageToNameDbTime = packageToNamePreferences == null
                ? -1L : packageToNamePreferences.getLong("last_clean_package_to_name_db_time", -1L);
        long sinceCleanPackageToNameDb = now - lastCleanPackageToNameDbTime;
        // Four days is 345,600,000 ms. A missing time (-1) or a negative gap also starts the job,
        // so a clock set back does not hold it off.
        if (lastCleanPackageToNameDbTime < 0 || sinceCleanPackageToNameDb > 4 * 24 * 60 * 60 * 1000L
                || sinceCleanPackageToNameDb < 0) {
            // Each job service is passed its own numeric id: 180904 through 180908, and 191111.
            k_2.b(context, CleanPackageToNameDBJobIntentService.class, 180904,
                    new Intent(context, CleanPackageToNameDBJobIntentService.class));
            // The time is stored as soon as the job is handed off, not when it completes, so the
            // next run waits the full interval whatever the job's outcome.
            SharedPreferences preferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences == null ? null : preferences.edit();
            if (editor != null) {
                editor.putLong("last_clean_package_to_name_db_time", now);
                editor.apply();
            }
        }

        // 清理无效的锁定应用缓存
        SharedPreferences appLockPreferences = context.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        long lastCleanLockedAppDbTime = appLockPreferences == null
                ? -1L : appLockPreferences.getLong("last_clean_locked_app_db_time", -1L);
        long sinceCleanLockedAppDb = now - lastCleanLockedAppDbTime;
        // Five-day interval for the locked-app cleanup, with the same triggers for a missing time
        // or a negative gap.
        if (lastCleanLockedAppDbTime < 0 || sinceCleanLockedAppDb > 5 * 24 * 60 * 60 * 1000L
                || sinceCleanLockedAppDb < 0) {
            k_2.b(context, CleanLockedAppDBJobIntentService.class, 180905,
                    new Intent(context, CleanLockedAppDBJobIntentService.class));
            SharedPreferences preferences = context.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences == null ? null : preferences.edit();
            if (editor != null) {
                editor.putLong("last_clean_locked_app_db_time", now);
                editor.apply();
            }
        }

        // 同步通知清理配置
        SharedPreferences telsaRaPreferences =
                context.getSharedPreferences("notification_clean", Context.MODE_PRIVATE);
        long lastSyncNcConfigTime = telsaRaPreferences == null
                ? -1L : telsaRaPreferences.getLong("last_sync_nc_config_time", -1L);
        long sinceSyncNcConfig = now - lastSyncNcConfigTime;
        // Six-day interval for the notification-clean config sync, with the same missing and
        // negative-gap triggers.
        if (lastSyncNcConfigTime < 0 || sinceSyncNcConfig > 6 * 24 * 60 * 60 * 1000L || sinceSyncNcConfig < 0) {
            k_2.b(context, SyncNCConfigJobIntentService.class, 180906,
                    new Intent(context, SyncNCConfigJobIntentService.class));
            SharedPreferences preferences = context.getSharedPreferences("notification_clean", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences == null ? null : preferences.edit();
            if (editor != null) {
                editor.putLong("last_sync_nc_config_time", now);
                editor.apply();
            }
        }

        // 清理相似照片回收箱
        SharedPreferences alvaVelPreferences = context.getSharedPreferences("similar_photo", Context.MODE_PRIVATE);
        long lastCleanPhotoBinTime = alvaVelPreferences == null
                ? -1L : alvaVelPreferences.getLong("last_clean_recycled_photo_bin_time", -1L);
        long sinceCleanPhotoBin = now - lastCleanPhotoBinTime;
        // One-day interval. The photo and screenshot bin cleanups share this single timestamp, so
        // both start together or neither does.
        if (lastCleanPhotoBinTime < 0 || sinceCleanPhotoBin > 24 * 60 * 60 * 1000L || sinceCleanPhotoBin < 0) {
            k_2.b(context, CleanPhotoRecycleBinJobIntentService.class, 180907,
                    new Intent(context, CleanPhotoRecycleBinJobIntentService.class));
            k_2.b(context, CleanScreenshotRecycleBinJobIntentService.class, 180908,
                    new Intent(context, CleanScreenshotRecycleBinJobIntentService.class));
            SharedPreferences preferences = context.getSharedPreferences("similar_photo", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences == null ? null : preferences.edit();
            if (editor != null) {
                editor.putLong("last_clean_recycled_photo_bin_time", now);
                editor.apply();
            }
        }

        // 清理 WhatsApp 文件回收箱
        SharedPreferences whatsappPreferences = context.getSharedPreferences("whatsapp_cleaner", Context.MODE_PRIVATE);
        long lastCleanFilesTime = whatsappPreferences == null
                ? -1L : whatsappPreferences.getLong("last_clean_recycled_files_time", -1L);
        long sinceCleanFiles = now - lastCleanFilesTime;
        // One-day interval, with its own timestamp in the whatsapp_cleaner preferences.
        if (lastCleanFilesTime < 0 || sinceCleanFiles > 24 * 60 * 60 * 1000L || sinceCleanFiles < 0) {
            k_2.b(context, CleanFileRecycleBinJobIntentService.class, 191111,
                    new Intent(context, CleanFileRecycleBinJobIntentService.class));
            SharedPreferences preferences = context.getSharedPreferences("whatsapp_cleaner", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences == null ? null : preferences.edit();
            if (editor != null) {
                editor.putLong("last_clean_recycled_files_time", now);
                editor.apply();
            }
        }

        // 检查许可证状态
        LicenseChecker licenseChecker = LicenseChecker.getInstance();
        // The check result comes back through this LicenseCallback, which wraps the presenter.
        LicenseCallback licenseCallback = new LicenseCallback(this);
        RemoteConfigController remoteConfig = RemoteConfigController.getInstance();
        // Other package names come from remote config under a resolved key, with null as the
        // fallback.
        String[] otherPackageNames =
                remoteConfig.getStringArray(remoteConfig.resolveKey("com_LicenseOtherPackageNames"), null);
        // The request is anonymous with source "default"; alwaysCheck and checkByAdidAndFirebaseId
        // fall back to false when their flag or remote value is missing.
        LicenseRequest request = new LicenseRequest();
        request.source = "default";
        LicenseMode mode = request.mode = LicenseMode.ANONYMOUS;
        Context checkerContext = licenseChecker.context;
        request.alwaysCheck =
                FlagHelper.INSTANCE.getBoolean(checkerContext, "always_check_license_when_enter_main_ui ", false);
        request.checkEnabled = true;
        FeatureState.isAvailable();
        RemoteConfigController remoteConfig2 = RemoteConfigController.getInstance();
        request.checkByAdidAndFirebaseId = remoteConfig2.getBooleanValue(
                remoteConfig2.resolveKey("com_ShouldCheckLicenseByAdidAndFirebaseId"), false);
        String packageName = request.packageName = checkerContext.getPackageName();
        request.otherPackageNames = otherPackageNames;
        request.mode = mode;
        request.source = "default";
        // If the checker's context gives no package name, the package name of the app-wide context
        // is used instead.
        if (packageName == null) {
            request.packageName = AppConfig.appContext.getPackageName();
        }
        licenseChecker.client.check(request, licenseCallback);
    }

    @Override
    public final void initGames() {
        MainView view = (MainView) attachedView;
        // Without a view there is no context for the game store, so nothing starts.
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        // Each call builds a fresh task and stores it in checkTask; the task runs through
        // TaskExecutor with no arguments.
        checkTask = new InitGamesTask();
        checkTask.manager = GameAppStore.getInstance(context);
        checkTask.callback = listener;
        TaskExecutor.execute(checkTask, new Void[0]);
    }

    @Override
    public final void onDestroy() {
        // The callback is cleared before cancel so the task keeps no reference back to this
        // presenter; the field is then nulled so a second onDestroy does nothing.
        if (checkTask != null) {
            checkTask.callback = null;
            checkTask.cancel(true);
            checkTask = null;
        }
    }
}
