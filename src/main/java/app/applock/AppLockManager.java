package app.applock;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import app.applock.model.AppIconModel;
import app.applock.model.DisguiseAppItem;
import app.db.DatabaseHolder;
import applock.data.AppLockDatabase;
import applock.data.LockedAppDao;
import lockevents.LockEnabledChangedEvent;
import ora.lib.applock.config.ConfigChangeController;
import ora.lib.applock.service.AppLockMonitorService;
import prefs.AppLockPrefs;
import services.ServiceStarter;
import utils.PackageUtils;

import app.core.ThLogger;
import app.security.lock.AppLockController;

import launcher.ActivityLauncher;

import ora.lib.applock.ui.activity.AppLockMainActivity;
import ora.lib.applock.ui.activity.InitAppLockActivity;

public final class AppLockManager {
    @SuppressLint("StaticFieldLeak")
    public static volatile app.applock.AppLockManager gInstance;

    static {
        ThLogger.forClass(app.applock.AppLockManager.class);
    }

    /**
     * Double-checked locking, with the volatile field publishing the instance fully built. Only
     * the first caller's context is used; later arguments are ignored.
     */
    public static app.applock.AppLockManager getInstance(Context _context) {
        app.applock.AppLockManager localAppLockManager = gInstance;
        if (localAppLockManager == null) {
            synchronized (app.applock.AppLockManager.class) {
                localAppLockManager = gInstance;
                if (localAppLockManager == null) {
                    gInstance = (localAppLockManager = new app.applock.AppLockManager(_context));
                }
            }
        }
        return localAppLockManager;
    }

    /**
     * Every read uses the "app_lock" preferences. Until "inited" is true, the setup screen opens
     * instead of any lock.
     */
    public static void openAppLock(Activity activity) {
        SharedPreferences initPrefs = activity.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        if (initPrefs == null || !initPrefs.getBoolean("inited", false)) {
            ActivityLauncher.start(activity, InitAppLockActivity.class);
            return;
        }
        SharedPreferences typePrefs = activity.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        // A missing lock type counts as 1.
        int lockType = typePrefs == null ? 1 : typePrefs.getInt("lock_type", 1);
        // Type 1 needs a stored pattern hash and type 2 a pin hash. Either one opens the same
        // locking screen with the same arguments.
        if (lockType == 1) {
            SharedPreferences patternPrefs = activity.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
            if (!TextUtils.isEmpty(patternPrefs == null ? null : patternPrefs.getString("pattern_code_hash", null))) {
                AppLockController.openLockingScreen(activity, 1, null, false, true, false);
                return;
            }
        }
        // Without a usable code for the chosen lock type, the main screen is shown instead.
        if (lockType != 2) {
            ActivityLauncher.start(activity, AppLockMainActivity.class);
            return;
        }
        SharedPreferences pinPrefs = activity.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        if (TextUtils.isEmpty(pinPrefs == null ? null : pinPrefs.getString("pin_code_hash", null))) {
            ActivityLauncher.start(activity, AppLockMainActivity.class);
            return;
        }
        AppLockController.openLockingScreen(activity, 1, null, false, true, false);
    }

    public final Context appContext;
    public final AppLockController appSettings;
    /** The application context, under the name most callers read. */
    public final Context context;
    /** The locked_app table of the app lock database. */
    public final LockedAppDao lockedAppDao;
    /** The same table holder, under the name the disguise screen reads. */
    public final DatabaseHolder databaseHolder;
    /** Starts the lock service when app lock is on (called at app start). */
    public final LockController controller = new LockController();

    public AppLockManager(Context _context) {
        // The application context is kept, so the static instance holds no Activity.
        appContext = _context.getApplicationContext();
        appSettings = AppLockController.getInstance(_context);
        context = appContext;
        lockedAppDao = new LockedAppDao(appContext, AppLockDatabase.getInstance(appContext));
        databaseHolder = lockedAppDao;
    }

    /** Opens the unlock screen of the chosen lock type (see AppLockController.openLockingScreen). */
    public static void lock(Context context, int mode, String packageName, boolean newTask,
                            boolean disableLock, boolean fromService) {
        AppLockController.openLockingScreen(context, mode, packageName, newTask, disableLock, fromService);
    }

    public final class LockController {
        public void start() {
            applyLockState();
        }
    }

    public boolean isLockEnabled() {
        return AppLockPrefs.isAppLockEnabled(context);
    }

    /** Stores the app lock switch and tells the screens that show it. */
    public void setLockEnabled(boolean enabled) {
        AppLockPrefs.store.putBoolean(context, "lock_enabled", enabled);
        td0.c_2.b().f(new LockEnabledChangedEvent(enabled));
    }

    public void setEnabled(boolean enabled) {
        setLockEnabled(enabled);
    }

    /** Starts the lock service while app lock is on and set up, and stops it otherwise. */
    public void applyLockState() {
        SharedPreferences prefs = context.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        boolean inited = prefs != null && prefs.getBoolean("inited", false);
        if (inited && isLockEnabled()) {
            startMonitor();
        } else {
            Intent intent = new Intent(context, AppLockMonitorService.class);
            intent.setAction("stop_monitor");
            ServiceStarter.getInstance(context).startService(intent, false, false, null);
        }
    }

    public void startMonitor() {
        Intent intent = new Intent(context, AppLockMonitorService.class);
        intent.setAction("start_monitor");
        ServiceStarter.getInstance(context).startService(intent, false, false, null);
    }

    /** Whether a package installer is on the locked list, so installing apps asks for the password. */
    public boolean isInstallerEnabled() {
        HashSet<String> locked = getLockedPackageNames();
        for (String installer : INSTALLER_PACKAGES) {
            if (locked.contains(installer)) {
                return true;
            }
        }
        return false;
    }

    /** Whether a security question is set, so a forgotten password can be reset. */
    public boolean isForgotPasswordEnabled() {
        SharedPreferences prefs = context.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        return prefs != null && !TextUtils.isEmpty(prefs.getString("encrypted_security_answer", null));
    }

    /** Whether the password can be recovered (a security question is set). */
    public boolean isPasswordSet() {
        return isForgotPasswordEnabled();
    }

    private static final String[] INSTALLER_PACKAGES = {"com.android.packageinstaller",
            "com.google.android.packageinstaller", "com.android.vending"};

    /** The package names in locked_app. */
    public HashSet<String> getLockedPackageNames() {
        HashSet<String> names = new HashSet<>();
        Cursor cursor = lockedAppDao.getLockedApps();
        try {
            int index = cursor.getColumnIndex("package_name");
            while (cursor.moveToNext()) {
                names.add(cursor.getString(index));
            }
        } finally {
            cursor.close();
        }
        return names;
    }

    /** The installed apps that have a launcher entry, other than this app. */
    public ArrayList<AppIconModel> getInstalledApps() {
        ArrayList<AppIconModel> apps = new ArrayList<>();
        HashSet<String> seen = new HashSet<>();
        PackageManager packageManager = context.getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> infos = packageManager.queryIntentActivities(launcher, 0);
        if (infos != null) {
            for (ResolveInfo info : infos) {
                if (info.activityInfo == null) {
                    continue;
                }
                String packageName = info.activityInfo.packageName;
                if (packageName == null || packageName.equals(context.getPackageName()) || !seen.add(packageName)) {
                    continue;
                }
                apps.add(new AppIconModel(packageName));
            }
        }
        return apps;
    }

    /**
     * Every app that can be locked (the installed launcher apps), each marked whether it is locked
     * now: the list of the set-up screen and the one the add screen picks from.
     */
    public ArrayList<AppIconModel> getLockedApps() {
        HashSet<String> locked = getLockedPackageNames();
        ArrayList<AppIconModel> apps = getInstalledApps();
        for (AppIconModel app : apps) {
            app.locked = locked.contains(app.packageName);
        }
        return apps;
    }

    /** The installed apps on the locked list: the rows of the app lock main list. */
    public ArrayList<AppIconModel> getLockableApps() {
        ArrayList<AppIconModel> apps = new ArrayList<>();
        for (String packageName : getLockedPackageNames()) {
            if (PackageUtils.isPackageInstalled(context, packageName)) {
                AppIconModel app = new AppIconModel(packageName);
                app.locked = true;
                apps.add(app);
            }
        }
        return apps;
    }

    /** The locked apps, each marked whether it opens behind the disguise screen. */
    public ArrayList<DisguiseAppItem> getDisguiseApps() {
        ArrayList<DisguiseAppItem> apps = new ArrayList<>();
        Cursor cursor = lockedAppDao.getLockedApps();
        try {
            int nameIndex = cursor.getColumnIndex("package_name");
            int disguiseIndex = cursor.getColumnIndex("disguise_lock");
            while (cursor.moveToNext()) {
                DisguiseAppItem item = new DisguiseAppItem(cursor.getString(nameIndex));
                item.locked = true;
                item.selected = disguiseIndex >= 0 && cursor.getInt(disguiseIndex) == 1;
                apps.add(item);
            }
        } finally {
            cursor.close();
        }
        return apps;
    }

    /** Puts the packages on the locked list; returns how many were new. */
    public int addLockedApps(Collection<String> packageNames) {
        int added = 0;
        if (packageNames != null) {
            SQLiteDatabase db = lockedAppDao.helper.getWritableDatabase();
            for (String packageName : packageNames) {
                ContentValues values = new ContentValues();
                values.put("package_name", packageName);
                if (db.insertWithOnConflict("locked_app", null, values, SQLiteDatabase.CONFLICT_IGNORE) != -1) {
                    added++;
                }
            }
        }
        if (added > 0) {
            // Id 4 makes the lock service reload the locked list.
            ConfigChangeController.sendConfigChanged(4, context);
        }
        return added;
    }

    public Integer addLockApps(Collection<String> packageNames) {
        return addLockedApps(packageNames);
    }
}
