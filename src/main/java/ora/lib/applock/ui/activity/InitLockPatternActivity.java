/*
 * Sets up a pattern as the first app lock credential for the apps the user chose earlier, which
 * are read from DeepLinkRouter under KEY_SELECTED_APPS. savePattern starts SavePatternTask, which
 * sets lock type 1 in the background, stores the pattern's hash, locks the chosen packages and
 * sets the "inited" flag. When the task is done it enables the lock and opens
 * SecurityQuestionActivity in init mode. The task reaches this screen only through
 * PatternActivityRef, and onDestroy clears that ref before cancelling.
 */
package ora.lib.applock.ui.activity;

import ad.appopen.AdActivityCallbacks;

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

public class InitLockPatternActivity extends ChooseLockPatternActivity implements AdActivityCallbacks {
    /**
     * InitLockPinActivity.navigateToPatternSetup puts the app set under this same string, so the
     * selection survives a switch from PIN setup to pattern setup.
     */
    private static final String KEY_SELECTED_APPS = "init_applock_pattern://selected_apps";

    public static final int INIT_MARKER;

    /**
     * May be null when nothing was stored under the key, and then the save task adds no locked
     * apps.
     */
    public Set<AppIconModel> selectedApps;

    static {
        INIT_MARKER = 0;
    }

    /**
     * The task keeps only the application context, so activityRef is its one link back to this
     * screen.
     */
    @Override
    public final void savePattern(String pattern) {
        initTask = new SavePatternTask(this, pattern, this.selectedApps);
        initTask.activityRef = activityRef;
        TaskExecutor.execute(initTask, new Void[0]);
    }

    public SavePatternTask initTask;

    public final PatternActivityRef activityRef = new PatternActivityRef();

    /**
     * Switches to PIN setup with the same app set. Zero transition animations plus finish replace
     * this screen in place.
     */
    @Override
    public final void navigateToPinSetup() {
        Set<AppIconModel> selectedApps = this.selectedApps;
        int marker = InitLockPinActivity.INIT_MARKER;
        Intent intent = new Intent(this, InitLockPinActivity.class);
        DeepLinkRouter.getInstance().put(selectedApps, "init_applock_pin://selected_apps");
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }

    /**
     * The ref is cleared before cancel so that an onTaskDone that still arrives finds null. It
     * then neither enables the lock nor starts the next screen from a destroyed activity.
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
     * The set goes back into the router, not the Bundle, so onCreate finds it again if the
     * activity is recreated.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        DeepLinkRouter.getInstance().put(this.selectedApps, KEY_SELECTED_APPS);
    }
    
    /**
     * The unchecked cast needs whatever is stored under KEY_SELECTED_APPS to be a Set of
     * AppIconModel or null.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //noinspection unchecked
        this.selectedApps = (Set<AppIconModel>) DeepLinkRouter.getInstance().get(InitLockPatternActivity.KEY_SELECTED_APPS);
    }
    
    public static final class SavePatternTask extends AsyncTaskBase<Void, Void, Void> {
        public PatternActivityRef activityRef;

        @SuppressLint("StaticFieldLeak")
        public final Context context;
        public final String pattern;
        public final Set<AppIconModel> selectedApps;

        public SavePatternTask(InitLockPatternActivity activity, String pattern, Set<AppIconModel> selectedApps) {
            this.context = activity.getApplicationContext();
            this.pattern = pattern;
            this.selectedApps = selectedApps;
        }

        @Override
        public final Void runInBackground(Void... params) {
            ThLogger hashLogger = HashUtils.LOG;
            Context context = this.context;
            // The lock type is written only when it differs from 1, which avoids a redundant
            // write.
            if (AppLockPrefs.getLockType(context) != 1) {
                AppLockSettings.getInstance(context).setLockType(1);
            }
            AppLockSettings.getInstance(context).setPatternHash(HashUtils.hash(this.pattern));
            // Example: chosen apps with packages a and b give the list [a, b], which is added in
            // one addLockedApps call.
            if (this.selectedApps != null) {
                ArrayList<String> packages = new ArrayList<>(this.selectedApps.size());
                for (AppIconModel app : this.selectedApps) {
                    packages.add(app.packageName);
                }
                AppLockManager.getInstance(context).addLockedApps(packages);
            }
            // The "inited" flag is written last, after the credential and apps are stored, and
            // apply saves it to disk asynchronously.
            SharedPreferences sp = context.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp == null ? null : sp.edit();
            if (editor != null) {
                editor.putBoolean("inited", true);
                editor.apply();
            }
            return null;
        }

        /**
         * Runs only while activityRef is set. It turns the lock on, applies it, opens
         * SecurityQuestionActivity with intent_is_init_app_lock true so that screen shows its skip
         * link, and finishes this screen.
         */
        @Override
        public final void onTaskDone(Void result) {
            PatternActivityRef activityRef = this.activityRef;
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

        @Override
        public final void onTaskStart() {

        }
    }

    // Gives the save task access to this activity once the pattern has been stored
    public final class PatternActivityRef {
        public final Activity activity = InitLockPatternActivity.this;
    }
}
