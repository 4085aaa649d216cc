/*
 * Runs app lock monitoring as an Android service around the shared LockMonitorEngine. onCreate
 * links the engine to the LockingScreenManager singleton and copies the lock settings from
 * preferences into both. onStartCommand then starts the engine, stops the service, reloads one
 * setting named by a config id, or records a package to skip. A screen-state receiver pauses the
 * engine on screen off and resumes it on screen on, and EventBus unlock events mark packages as
 * unlocked. The engine's state, skip flags and delay-lock list are shared by all these paths, and
 * onCreate must run before "start_monitor" because start needs the callback it sets.
 */
package ora.lib.applock.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.SystemClock;
import org.greenrobot.eventbus.EventBus;

import app.ui.handlers.TaskRunnable2;

import app.util2.LogMessages;

import app.applock.AppLockManager;
import app.security.lock.AppLockOverlayHelper;

import events.UnlockAppEvent;

import prefs.AppLockPrefs;

import prefs.PrefsStore;

import lockmonitor.LockMonitorEngine;

import applock.monitor.ForegroundAppMonitor;

import ora.lib.applock.business.lockingscreen.LockingScreenManager;

import ora.lib.applock.config.ConfigChangeController;

import org.greenrobot.eventbus.ThreadMode;

import td0.j_2;

import app.core.ThLogger;

public class AppLockMonitorService extends Service {
    public static final ThLogger LOG = ThLogger.forClass(AppLockMonitorService.class);

    public LockMonitorEngine monitor;
    public LockingScreenManager lockingScreenManager;
    public AppLockManager appLockManager;

    /**
     * Registered only when start_monitor actually starts the engine, and unregistered in
     * onDestroy.
     */
    public final ScreenStateReceiver screenReceiver = new ScreenStateReceiver();

    // Reads the unlock-once and relocking-hint settings from the app_lock preferences
    public final LockMonitorEngine.DelayLockSettings readMonitorSettings() {
        // A missing preferences file gives the same defaults as missing keys: unlock-once off and
        // relocking hints on. Called from onCreate and for config id 8, each time building a new
        // object that replaces the tracker's settings.
        LockMonitorEngine.DelayLockSettings settings = new LockMonitorEngine.DelayLockSettings();
        SharedPreferences prefs = getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        boolean relockingHintsEnabled;
        settings.unlockOnceToUnlockAllEnabled = prefs == null ? false : prefs.getBoolean("unlock_once_to_unlock_all_enabled", false);
        SharedPreferences prefs2 = getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        if (prefs2 != null) {
            relockingHintsEnabled = prefs2.getBoolean("app_relocking_hints_enabled", true);
        } else {
            relockingHintsEnabled = true;
        }
        settings.appRelockingHintsEnabled = relockingHintsEnabled;
        return settings;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service can only be started, not bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Creates the engine singleton lazily under its class lock, so this service and any other
        // creator share one instance.
        if (LockMonitorEngine.instance == null) {
            synchronized (LockMonitorEngine.class) {
                if (LockMonitorEngine.instance == null) {
                    LockMonitorEngine.instance = new LockMonitorEngine(this);
                }
            }
        }
        this.monitor = LockMonitorEngine.instance;
        appLockManager = AppLockManager.getInstance(this);
        this.lockingScreenManager = LockingScreenManager.getInstance(this);
        // start_monitor checks the callback set here, and throws NullPointerException without it.
        // The helper becomes the engine's lock request listener.
        this.monitor.callback = this.lockingScreenManager;
        this.monitor.lockRequestListener = this.lockingScreenManager.helper;
        LockingScreenManager manager = this.lockingScreenManager;
        LockingScreenManager.LockingScreenSettings settings = manager.settings;
        PrefsStore prefs = AppLockPrefs.store;
        // Settings are copied one by one from AppLockPrefs.store into the shared settings object.
        // Missing keys give lock type 1; fingerprint, hidden path and random keyboard off; and
        // vibration on.
        settings.lockType = prefs.getInt(this, 1, "lock_type");
        LockingScreenManager manager2 = this.lockingScreenManager;
        LockingScreenManager.LockingScreenSettings settings2 = manager2.settings;
        settings2.patternCodeHash = prefs.getString(this, "pattern_code_hash", null);
        LockingScreenManager manager3 = this.lockingScreenManager;
        LockingScreenManager.LockingScreenSettings settings3 = manager3.settings;
        settings3.pinCodeHash = prefs.getString(this, "pin_code_hash", null);
        LockingScreenManager manager4 = this.lockingScreenManager;
        LockingScreenManager.LockingScreenSettings settings4 = manager4.settings;
        settings4.fingerprintUnlockEnabled = prefs.getBoolean(this, "fingerprint_unlock_enabled", false);
        LockingScreenManager manager5 = this.lockingScreenManager;
        LockingScreenManager.LockingScreenSettings settings5 = manager5.settings;
        settings5.hidePatternPathEnabled = prefs.getBoolean(this, "hide_pattern_path_enabled", false);
        LockingScreenManager manager6 = this.lockingScreenManager;
        LockingScreenManager.LockingScreenSettings settings6 = manager6.settings;
        settings6.randomPasswordKeyboardEnabled = prefs.getBoolean(this, "random_password_keyboard_enabled", false);
        LockingScreenManager manager7 = this.lockingScreenManager;
        LockingScreenManager.LockingScreenSettings settings7 = manager7.settings;
        // The installer flag comes from AppLockManager rather than a preference key, matching how
        // config id 11 reloads it.
        settings7.installerEnabled = AppLockManager.getInstance(this).isInstallerEnabled();
        LockingScreenManager manager8 = this.lockingScreenManager;
        LockingScreenManager.LockingScreenSettings settings8 = manager8.settings;
        settings8.vibrationFeedbackEnabled = prefs.getBoolean(this, "vibration_feedback_enabled", true);
        this.monitor.delayLockEnabled = prefs.getBoolean(this, "delay_lock_enabled", false);
        // The delay-lock list is cleared before fresh settings are installed, so no unlock
        // recorded in an earlier engine run carries over.
        this.monitor.delayLockTracker.unlockedApps.clear();
        LockMonitorEngine.DelayLockSettings readMonitorSettings = this.readMonitorSettings();
        this.monitor.delayLockTracker.settings = readMonitorSettings;
        this.monitor.disguiseEnabled = prefs.getBoolean(this, "disguise_enabled", false);
        LockMonitorEngine lockMonitorEngine = this.monitor;
        lockMonitorEngine.newLockAppInstallerEnabled = prefs.getBoolean(this, "new_lock_app_installer_enabled", false);
        // Called after the field is assigned, so the engine applies the value just read.
        lockMonitorEngine.applyNewLockAppInstallerSetting();
        boolean breakInAlertEnabled = prefs.getBoolean(this, "break_in_alert_enabled", false);
        int wrongPasswordEntriesCount = prefs.getInt(this, 1, "wrong_password_entries_count");
        AppLockOverlayHelper overlayHelper = AppLockOverlayHelper.getInstance(this);
        // Defaults to alert off with a wrong-entry count of 1. Config id 12 later rebuilds the
        // same object.
        overlayHelper.breakInAlertConfig = new AppLockOverlayHelper.BreakInAlertConfig(breakInAlertEnabled, wrongPasswordEntriesCount);
        // The same background task is started again for config ids 4 and 13.
        new Thread(new TaskRunnable2(this, 3)).start();
    }

    @Override
    public void onDestroy() {
        try {
            // Only a successful start_monitor registers the receiver, so unregistering can throw
            // when the service is destroyed without one. The exception is caught and printed so
            // shutdown continues.
            unregisterReceiver(this.screenReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LockMonitorEngine lockMonitorEngine = this.monitor;
        LockMonitorEngine.LOG.debug("==> stop");
        // State 4 lets a later start_monitor pass its state check, which accepts only 0 or 4.
        lockMonitorEngine.state = 4;
        lockMonitorEngine.foregroundMonitor.stopScheduler();
        // Clearing skipLocking and lockingPackage keeps a pending skip or lock target from a
        // previous run from affecting the next start.
        lockMonitorEngine.skipLocking = false;
        lockMonitorEngine.lockingPackage = null;
        // The isRegistered check avoids unregistering a service that never subscribed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action;
        // The system delivers a null intent when it restarts a sticky service, so a null intent is
        // treated as a start request.
        if (intent == null) {
            LOG.warn("==> onStartCommand, null intent, service is restarted", null);
            action = "start_monitor";
        } else {
            action = intent.getAction();
            LOG.debug(LogMessages.build(flags, "==> onStartCommand, action: ", action, ", flags: ", ", startId: ") + startId);
        }
        if ("start_monitor".equals(action)) {
            LockMonitorEngine monitor = this.monitor;
            int state = monitor.state;
            // Any state other than 0 or 4 means the engine is already running, paused or resumed.
            // The call returns without registering the receiver or EventBus a second time.
            if (!(state == 0 || state == 4)) {
                return 1;
            }
            ForegroundAppMonitor scheduler = monitor.foregroundMonitor;
            ThLogger logger = LockMonitorEngine.LOG;
            logger.debug("==> start");
            if (monitor.callback != null) {
                // The engine is marked running even when nothing is locked and the scheduler stays
                // stopped. The screen receiver is still registered, so pause and resume still
                // track the screen.
                monitor.state = 1;
                // Polling runs only while hasSomethingToLock is true.
                if (monitor.hasSomethingToLock()) {
                    logger.debug("start, has something to lock, start monitor");
                    scheduler.startScheduler();
                } else {
                    logger.debug("start, has nothing to lock, stop monitor");
                    scheduler.stopScheduler();
                }
                IntentFilter screenStateFilter = new IntentFilter();
                screenStateFilter.addAction(Intent.ACTION_SCREEN_OFF);
                screenStateFilter.addAction(Intent.ACTION_SCREEN_ON);
                registerReceiver(this.screenReceiver, screenStateFilter);
                // Subscribe to unlock events
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                }
                // Returns 1, START_STICKY, so the system recreates the service after killing it
                // and calls this method again with a null intent.
                return 1;
            } else {
                throw new NullPointerException("AppLockEngineCallback is null, set it before startScanning monitor!");
            }
        }
        if ("stop_monitor".equals(action)) {
            // Stops the service. onDestroy then halts the engine and unregisters the receiver.
            stopSelf();
            EventBus.getDefault().unregister(this);
        } else if ("config_changed".equals(action)) {
            // Reads the ConfigChangedData sent by ConfigChangeController.sendConfigChanged. A
            // missing extra is logged and ignored.
            ConfigChangeController.ConfigChangedData configChangedData = (ConfigChangeController.ConfigChangedData) intent.getParcelableExtra("config_changed_data");
            if (configChangedData == null) {
                LOG.error("configChangedData is null", null);
            } else {
                int configId = configChangedData.configId;
                // Each id reloads one value from the "app_lock" preferences: 1 is the lock type, 2
                // the pattern hash, 15 vibration, and the rest go through the switch. Ids such as
                // 5, 6 or any unknown value reach the default branch and are only logged. For
                // example, id 7 re-reads fingerprint_unlock_enabled into the locking screen
                // settings.
                if (configId == 1) {
                    SharedPreferences prefs = getSharedPreferences("app_lock", Context.MODE_PRIVATE);
                    this.lockingScreenManager.settings.lockType = prefs == null ? 1 : prefs.getInt("lock_type", 1);
                } else if (configId != 2) {
                    // Shared default for ids 9 and 10 when the preferences file is missing.
                    boolean newValue = false;
                    if (configId != 15) {
                        switch (configId) {
                            case 3:
                                SharedPreferences prefs12 = getSharedPreferences("app_lock", Context.MODE_PRIVATE);
                                this.lockingScreenManager.settings.pinCodeHash = prefs12 == null ? null : prefs12.getString("pin_code_hash", null);
                                break;
                            case 4:
                                LOG.debug("Config changed, refreshPattern");
                                // CleanLockedAppDBJobIntentService also sends id 4 after deleting
                                // rows, so removals from the locked app table rerun this task.
                                new Thread(new TaskRunnable2(this, 3)).start();
                                break;
                            case 7:
                                SharedPreferences prefs2 = getSharedPreferences("app_lock", Context.MODE_PRIVATE);
                                this.lockingScreenManager.settings.fingerprintUnlockEnabled = prefs2 == null ? false : prefs2.getBoolean("fingerprint_unlock_enabled", false);
                                break;
                            case 8:
                                SharedPreferences prefs3 = getSharedPreferences("app_lock", Context.MODE_PRIVATE);
                                this.monitor.delayLockEnabled = prefs3 == null ? false : prefs3.getBoolean("delay_lock_enabled", false);
                                // As in onCreate, the delay-lock list is cleared before the new
                                // settings replace the old ones, so earlier unlocks do not survive
                                // a toggle.
                                this.monitor.delayLockTracker.unlockedApps.clear();
                                LockMonitorEngine lockMonitorEngine = this.monitor;
                                LockMonitorEngine.DelayLockSettings monitorSettings = this.readMonitorSettings();
                                lockMonitorEngine.delayLockTracker.settings = monitorSettings;
                                break;
                            case 9:
                                LockingScreenManager manager = this.lockingScreenManager;
                                SharedPreferences prefs4 = getSharedPreferences("app_lock", Context.MODE_PRIVATE);
                                if (prefs4 != null) {
                                    newValue = prefs4.getBoolean("hide_pattern_path_enabled", false);
                                }
                                manager.settings.hidePatternPathEnabled = newValue;
                                break;
                            case 10:
                                LockingScreenManager manager2 = this.lockingScreenManager;
                                SharedPreferences prefs5 = getSharedPreferences("app_lock", Context.MODE_PRIVATE);
                                if (prefs5 != null) {
                                    newValue = prefs5.getBoolean("random_password_keyboard_enabled", false);
                                }
                                manager2.settings.randomPasswordKeyboardEnabled = newValue;
                                break;
                            case 11:
                                LockingScreenManager manager3 = this.lockingScreenManager;
                                // Reads the installer flag from AppLockManager, as onCreate does.
                                manager3.settings.installerEnabled = AppLockManager.getInstance(this).isInstallerEnabled();
                                break;
                            case 12:
                                SharedPreferences prefs6 = getSharedPreferences("app_lock", Context.MODE_PRIVATE);
                                boolean breakInAlertEnabled = prefs6 == null ? false : prefs6.getBoolean("break_in_alert_enabled", false);
                                SharedPreferences prefs7 = getSharedPreferences("app_lock", Context.MODE_PRIVATE);
                                int wrongPasswordEntriesCount = prefs7 == null ? 1 : prefs7.getInt("wrong_password_entries_count", 1);
                                AppLockOverlayHelper overlayHelper = AppLockOverlayHelper.getInstance(this);
                                // A new config object is built from both values and replaces the
                                // previous one as a whole.
                                overlayHelper.breakInAlertConfig = new AppLockOverlayHelper.BreakInAlertConfig(breakInAlertEnabled, wrongPasswordEntriesCount);
                                break;
                            case 13:
                                SharedPreferences prefs8 = getSharedPreferences("app_lock", Context.MODE_PRIVATE);
                                this.monitor.disguiseEnabled = prefs8 == null ? false : prefs8.getBoolean("disguise_enabled", false);
                                // A disguise change also reruns the background task that onCreate
                                // starts.
                                new Thread(new TaskRunnable2(this, 3)).start();
                                break;
                            case 14:
                                SharedPreferences prefs9 = getSharedPreferences("app_lock", Context.MODE_PRIVATE);
                                this.monitor.newLockAppInstallerEnabled = prefs9 == null ? false : prefs9.getBoolean("new_lock_app_installer_enabled", false);
                                // As in onCreate, the field is set before
                                // applyNewLockAppInstallerSetting, so the new value is the one
                                // applied.
                                this.monitor.applyNewLockAppInstallerSetting();
                                break;
                            default:
                                LOG.error("Unknown configId: " + configId, null);
                                break;
                        }
                    } else {
                        SharedPreferences prefs10 = getSharedPreferences("app_lock", Context.MODE_PRIVATE);
                        LockingScreenManager manager4 = this.lockingScreenManager;
                        boolean vibrationEnabled;
                        // Unlike the other flags, vibration defaults to on, both for a missing
                        // file and for a missing key.
                        if (prefs10 == null) {
                            vibrationEnabled = true;
                        } else {
                            vibrationEnabled = prefs10.getBoolean("vibration_feedback_enabled", true);
                        }
                        manager4.settings.vibrationFeedbackEnabled = vibrationEnabled;
                    }
                } else {
                    SharedPreferences prefs11 = getSharedPreferences("app_lock", Context.MODE_PRIVATE);
                    this.lockingScreenManager.settings.patternCodeHash = prefs11 == null ? null : prefs11.getString("pattern_code_hash", null);
                }
            }
        } else if ("skip_package".equals(action)) {
            LockMonitorEngine lockMonitorEngine2 = this.monitor;
            String stringExtra = intent.getStringExtra("skip_package_name");
            // The engine keeps a single skip package name, so each new request replaces the
            // previous one.
            lockMonitorEngine2.skipLocking = true;
            lockMonitorEngine2.skipPackageName = stringExtra;
        }
        // START_STICKY for every other action as well, including stop and unknown actions.
        return 1;
    }

    @j_2(threadMode = ThreadMode.POSTING)
    public void onUnlockAppSucceed(UnlockAppEvent event) {
        LockMonitorEngine monitor = this.monitor;
        String packageName = event.packageName;
        synchronized (monitor) {
            // Only an unlock of the package currently being locked sets skipLocking. A null
            // package name never matches.
            if (packageName != null && packageName.equals(monitor.lockingPackage)) {
                monitor.skipLocking = true;
            }
            // Unlocks are recorded for delay lock only while it is enabled. Turning it on through
            // id 8 clears the list, so tracking starts from empty.
            if (monitor.delayLockEnabled) {
                monitor.delayLockTracker.markUnlocked(packageName);
            }
            // elapsedRealtime is monotonic and keeps counting during sleep, so wall-clock changes
            // do not affect the recorded time.
            monitor.lastUnlockTime = SystemClock.elapsedRealtime();
        }
    }

    /**
     * Drives the pause and resume cycle from screen broadcasts, and matches both actions
     * case-insensitively.
     */
    public final class ScreenStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equalsIgnoreCase(action)) {
                LockMonitorEngine monitor = AppLockMonitorService.this.monitor;
                // Resumes only from state 2, the state set on screen off. In a running or stopped
                // state, screen on changes nothing.
                if (monitor.state == 2) {
                    ForegroundAppMonitor scheduler = monitor.foregroundMonitor;
                    ThLogger logger = LockMonitorEngine.LOG;
                    logger.debug("==> resume");
                    // State 3 marks a resumed engine. start_monitor treats it like 1 and refuses
                    // to start again.
                    monitor.state = 3;
                    if (monitor.hasSomethingToLock()) {
                        logger.debug("resume, has something to lock, start monitor");
                        scheduler.startScheduler();
                        return;
                    }
                    logger.debug("resume, has nothing to lock, stop monitor");
                    scheduler.stopScheduler();
                }
            } else if (Intent.ACTION_SCREEN_OFF.equalsIgnoreCase(action)) {
                LockMonitorEngine monitor2 = AppLockMonitorService.this.monitor;
                LockMonitorEngine.LOG.debug("==> pause");
                // Screen off pauses the engine whatever its current state. It also drops the skip
                // flag and every delay-lock unlock, so unlocks made before the screen went off are
                // no longer recorded.
                monitor2.state = 2;
                monitor2.foregroundMonitor.stopScheduler();
                monitor2.skipLocking = false;
                AppLockMonitorService.this.monitor.delayLockTracker.unlockedApps.clear();
            } else {
                // Only the two screen actions are registered, so any other action is logged as an
                // error.
                LOG.error("Unexpected broadcast, action: " + action, null);
            }
        }
    }
}
