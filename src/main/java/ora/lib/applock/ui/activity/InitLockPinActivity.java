/*
 * Sets up a PIN as the first app lock credential for the apps chosen earlier, which are read from
 * DeepLinkRouter under KEY_SELECTED_APPS. savePin fills a SavePinTask field by field and runs it.
 * In the background the task sets lock type 2, stores the PIN's hash, locks the chosen packages
 * and sets the "inited" flag. Afterwards it enables the lock and opens SecurityQuestionActivity in
 * init mode. navigateToPatternSetup passes the same set to InitLockPatternActivity, and onDestroy
 * detaches and cancels a running task.
 */
package ora.lib.applock.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.async.AsyncTaskBase;

import app.core.ThLogger;

import common.utils.DeepLinkRouter;

import executor.TaskExecutor;

import java.util.ArrayList;
import java.util.Set;

import app.applock.AppLockManager;
import app.security.lock.HashUtils;

import app.applock.model.AppIconModel;

import prefs.AppLockPrefs;
import prefs.AppLockSettings;

public class InitLockPinActivity extends ChooseLockPinActivity {

    /**
     * InitLockPatternActivity.navigateToPinSetup writes to this same key, so the set follows the
     * user from pattern setup to PIN setup.
     */
    private static final String KEY_SELECTED_APPS = "init_applock_pin://selected_apps";

    public static final int INIT_MARKER;

    public Set<AppIconModel> selectedApps;

    static {
        INIT_MARKER = 0;
    }

    /**
     * Every field must be set before execute, because runInBackground reads context, pin and
     * selectedApps, and onTaskDone reads activityRef.
     */
    @Override
    public final void savePin(String pin) {
        Set<AppIconModel> selectedApps = this.selectedApps;
        initTask = new SavePinTask();
        initTask.context = getApplicationContext();
        initTask.pin = pin;
        initTask.selectedApps = selectedApps;
        initTask.activityRef = activityRef;
        TaskExecutor.execute(initTask, new Void[0]);
    }

    public SavePinTask initTask;

    public final PinActivityRef activityRef = new PinActivityRef();

    @Override
    public final void navigateToPatternSetup() {
        Set<AppIconModel> selectedApps = this.selectedApps;
        int marker = InitLockPatternActivity.INIT_MARKER;
        Intent intent = new Intent(this, InitLockPatternActivity.class);
        DeepLinkRouter.getInstance().put(selectedApps, "init_applock_pattern://selected_apps");
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }

    /**
     * Detaching before cancel keeps a late onTaskDone from enabling the lock or starting a screen
     * from this destroyed activity.
     */
    @Override
    public final void onDestroy() {
        if (this.initTask != null) {
            this.initTask.activityRef = null;
            this.initTask.cancel(true);
            this.initTask = null;
        }
        super.onDestroy();
    }

    /**
     * Stores the set in the router again, where onCreate reads it after a recreation.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        DeepLinkRouter.getInstance().put(this.selectedApps, KEY_SELECTED_APPS);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //noinspection unchecked
        this.selectedApps = (Set<AppIconModel>) DeepLinkRouter.getInstance().get(KEY_SELECTED_APPS);
    }

    public static final class SavePinTask extends AsyncTaskBase<Void, Void, Void> {
        @SuppressLint("StaticFieldLeak")
        public Context context;
        public String pin;
        public Set<AppIconModel> selectedApps;
        public PinActivityRef activityRef;

        @Override
        public final void onTaskStart() {

        }

        @Override
        public final Void runInBackground(Void... params) {
            Context context = this.context;
            String pin = this.pin;
            ThLogger hashLogger = HashUtils.LOG;
            // Lock type 2 is written only when it is not already the stored type.
            if (AppLockPrefs.getLockType(context) != 2) {
                AppLockSettings.getInstance(context).setLockType(2);
            }
            AppLockSettings.getInstance(context).setPinHash(HashUtils.hash(pin));
            // A null set skips locking apps, but the hash and the "inited" flag are still written.
            if (this.selectedApps != null) {
                ArrayList<String> packages = new ArrayList<>(this.selectedApps.size());
                for (AppIconModel app : this.selectedApps) {
                    packages.add(app.packageName);
                }
                AppLockManager.getInstance(context).addLockedApps(packages);
            }
            // A null preferences object or editor just leaves the "inited" flag unset.
            SharedPreferences sp = context.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp == null ? null : sp.edit();
            if (editor != null) {
                editor.putBoolean("inited", true);
                editor.apply();
            }
            return null;
        }

        /**
         * When activityRef is null, as after onDestroy, nothing happens. Otherwise the lock is
         * enabled and applied, and the security question screen replaces this one.
         */
        @Override
        public final void onTaskDone(Void result) {
            PinActivityRef activityRef = this.activityRef;
            if (activityRef != null) {
                Activity activity = activityRef.activity;

                AppLockManager.getInstance(activity).setLockEnabled(true);
                AppLockManager.getInstance(activity).applyLockState();

                int marker = SecurityQuestionActivity.INIT_MARKER;
                Intent intent = new Intent(activity, SecurityQuestionActivity.class);
                intent.putExtra("intent_is_init_app_lock", true);
                activity.startActivity(intent);
                activity.finish();
            }
        }
    }

    // Gives the save task access to this activity once the PIN has been stored
    public final class PinActivityRef {
        public final Activity activity = InitLockPinActivity.this;
    }
}
