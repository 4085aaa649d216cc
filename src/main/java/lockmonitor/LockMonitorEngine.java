package lockmonitor;

import android.content.Context;
import android.database.Cursor;
import android.os.SystemClock;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.core.ThLogger;
import applock.data.AppLockDatabase;
import applock.monitor.ForegroundAppMonitor;
import applock.monitor.TaskInfo;
import ora.lib.applock.business.lockingscreen.LockingScreenManager;
import ora.lib.applock.service.AppLockMonitorService;

/**
 * The app-lock engine of the lock service. It polls the foreground app (through
 * {@link ForegroundAppMonitor}) while something is locked, and when a locked app comes to the front
 * it asks for the locking screen, unless that app was just unlocked (skip) or is still within its
 * delay-lock grace. States: 0 new, 1 started, 2 paused (screen off), 3 resumed, 4 stopped.
 */
public final class LockMonitorEngine {
    public static final ThLogger LOG = new ThLogger("LockMonitorEngine");
    public static volatile LockMonitorEngine instance;

    /** Asked to show the locking screen over a locked app. */
    public interface LockRequestListener {
        void onLockRequired(String packageName, String className);
    }

    /** Delay-lock options. */
    public static final class DelayLockSettings {
        /** One unlock unlocks every locked app until the screen goes off. */
        public boolean unlockOnceToUnlockAllEnabled;
        public boolean appRelockingHintsEnabled = true;
    }

    /** Remembers the apps unlocked since the screen came on, for delay lock. */
    public static final class DelayLockTracker {
        public final Map<String, Long> unlockedApps = new HashMap<>();
        public DelayLockSettings settings = new DelayLockSettings();

        public synchronized void markUnlocked(String packageName) {
            if (packageName != null) {
                unlockedApps.put(packageName, SystemClock.elapsedRealtime());
            }
        }

        /** Whether the app may open without the locking screen. */
        public synchronized boolean isUnlocked(String packageName) {
            if (settings != null && settings.unlockOnceToUnlockAllEnabled && !unlockedApps.isEmpty()) {
                return true;
            }
            return unlockedApps.containsKey(packageName);
        }
    }

    public final Context context;
    public final ForegroundAppMonitor foregroundMonitor;
    public final DelayLockTracker delayLockTracker = new DelayLockTracker();

    /** The locking screen side; it must be set before the engine starts. */
    public LockingScreenManager callback;
    public LockRequestListener lockRequestListener;

    public volatile int state;
    public volatile boolean skipLocking;
    public volatile String skipPackageName;
    public volatile String lockingPackage;
    public volatile boolean delayLockEnabled;
    public volatile boolean disguiseEnabled;
    public volatile boolean newLockAppInstallerEnabled;
    public volatile long lastUnlockTime;

    /** Package installers that are locked as well while "lock new app installer" is on. */
    private static final String[] INSTALLERS = {"com.android.vending", "com.google.android.packageinstaller",
            "com.android.packageinstaller"};
    private final Set<String> extraLockedPackages = new HashSet<>();

    /** The apps chosen for the disguise lock; the service refreshes the names in place. */
    public static final class DisguiseLock {
        public final Set<String> packageNames = Collections.synchronizedSet(new HashSet<String>());
    }

    public final DisguiseLock disguiseLock = new DisguiseLock();

    /** The locked apps as last loaded by the service (null until the first load); used when the database fails. */
    private volatile Set<String> lockedPackages;

    /** Replaces the locked apps with the given names (null: none). */
    public void updateLockedPackages(List<String> packageNames) {
        lockedPackages = packageNames == null ? new HashSet<String>() : new HashSet<>(packageNames);
    }

    public LockMonitorEngine(AppLockMonitorService service) {
        this.context = service.getApplicationContext();
        this.foregroundMonitor = new ForegroundAppMonitor(service);
        this.foregroundMonitor.callback = this;
    }

    /** Locks the package installers too while the setting is on. */
    public synchronized void applyNewLockAppInstallerSetting() {
        extraLockedPackages.clear();
        if (newLockAppInstallerEnabled) {
            for (String installer : INSTALLERS) {
                extraLockedPackages.add(installer);
            }
        }
    }

    /** The locked apps, from the app-lock database. */
    public Set<String> getLockedPackages() {
        HashSet<String> packages = new HashSet<>();
        try (Cursor cursor = AppLockDatabase.getInstance(context).getReadableDatabase()
                .query("locked_app", new String[]{"package_name"}, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                packages.add(cursor.getString(0));
            }
        } catch (RuntimeException e) {
            LOG.error("Fail to read locked apps", e);
            // The list that the service loaded last stands in while the database can't be read.
            Set<String> loaded = lockedPackages;
            if (loaded != null) {
                packages.addAll(loaded);
            }
        }
        synchronized (this) {
            packages.addAll(extraLockedPackages);
        }
        return packages;
    }

    public boolean hasSomethingToLock() {
        return !getLockedPackages().isEmpty();
    }

    /** Called by the foreground poll with the app now in front. */
    public void onForegroundTask(TaskInfo taskInfo) {
        if (taskInfo == null || taskInfo.topPackageName == null) {
            return;
        }
        String packageName = taskInfo.topPackageName;
        if (packageName.equals(context.getPackageName())) {
            return;
        }
        synchronized (this) {
            if (skipLocking) {
                if (packageName.equals(skipPackageName) || packageName.equals(lockingPackage)) {
                    return;
                }
                // The skipped app was left: lock again from now on.
                skipLocking = false;
                skipPackageName = null;
            }
            if (!getLockedPackages().contains(packageName)) {
                lockingPackage = null;
                return;
            }
            if (delayLockEnabled && delayLockTracker.isUnlocked(packageName)) {
                return;
            }
            if (packageName.equals(lockingPackage)) {
                return;
            }
            lockingPackage = packageName;
        }
        LOG.debug("Lock app: " + packageName);
        LockRequestListener listener = lockRequestListener;
        if (listener != null) {
            listener.onLockRequired(packageName, null);
        }
    }
}
