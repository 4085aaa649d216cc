/*
 * Base activity that wraps its context with the locale helper, adds each instance to a shared
 * activity registry for its lifetime, and tracks whether it is paused. While paused, runOrQueue
 * stores actions in the dialog queue instead of running them, and onResume posts every entry of
 * pendingActions to a handler unless a recreate was requested. Named async tasks survive
 * configuration changes: onRetainCustomNonConfigurationInstance hands the map to the framework and
 * onRestoreInstanceState takes it back, with removeFinishedTasks pruning non-running tasks on both
 * sides. After creation, the content view gets an insets listener built from getContentLayoutId.
 */
package com.welvelix.common.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.activity.m_2;
import androidx.appcompat.app.AppCompatActivity;

import presenter.PresenterQueue;

import nestedscroll.d1_2;
import nestedscroll.v0_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.WeakHashMap;
import java.util.function.Consumer;

import utils.InsetsListener;
import utils.PackageUtils;
import utils.LocaleUtils;

import app.core.BaseAsyncTask;
import app.core.ThLogger;

import monitor.PendingActionRunnable;

import activitystate.ActivityRegistry;
import activitystate.DialogQueue;

public abstract class ThinkActivity extends AppCompatActivity {
    public static final ThLogger logger = new ThLogger("ThinkActivity");
    /**
     * Holds the context exactly as passed to attachBaseContext, before the locale wrapping that
     * the framework receives.
     */
    public Context baseContext;
    public final DialogQueue dialogQueue;
    /** The same queue under the name that the screens' dialog helpers use. */
    public final DialogQueue dialogHelper;
    /**
     * Task map keyed by name; onRestoreInstanceState may replace the whole map with the retained
     * one, so an earlier reference to it can go stale.
     */
    public HashMap<String, BaseAsyncTask<?, ?, ?>> asyncTasks = new HashMap<>();
    /**
     * Set true at the start of onPause and false after super.onResume; runOrQueue reads it to
     * choose between running and queuing.
     */
    public boolean isPaused = false;
    /**
     * When true, the next onResume recreates the activity instead of posting pending actions.
     */
    public boolean needsRecreate = false;
    public Consumer<Boolean> onResultCallback;
    /**
     * Raw list whose entries onResume casts to PendingAction; onResume posts them but does not
     * clear the list.
     */
    public final ArrayList pendingActions = new ArrayList();
    public final h.b_2<String> activityResultLauncher;

    /**
     * Rebuilds the override from the base context's current configuration and copies back only the
     * caller's uiMode and orientation. For example, an override carrying a night uiMode and
     * landscape orientation keeps those two values, while locale, font scale and every other field
     * come from the base resources. The passed object is changed in place, and a null override
     * goes to super unchanged.
     */
    @Override
    public void applyOverrideConfiguration(Configuration configuration) {
        if (configuration != null) {
            int uiMode = configuration.uiMode;
            int orientation = configuration.orientation;
            configuration.setTo(getBaseContext().getResources().getConfiguration());
            configuration.uiMode = uiMode;
            configuration.orientation = orientation;
        }
        super.applyOverrideConfiguration(configuration);
    }

    @Override
    public final void attachBaseContext(Context context) {
        this.baseContext = context;
        super.attachBaseContext(LocaleUtils.wrapContext(context));
    }

    // Runs the action right away, or queues it while the activity is paused.
    public final void runOrQueue(Runnable runnable) {
        // Queued entries go into dialogQueue.pendingDialogs with a null extra; nothing in this
        // class reads that list back, and onResume works on pendingActions instead.
        if (this.isPaused) {
            DialogQueue queue = this.dialogQueue;
            DialogQueue.PendingDialog pendingDialog = new DialogQueue.PendingDialog();
            pendingDialog.runnable = runnable;
            pendingDialog.extra = null;
            queue.pendingDialogs.add(pendingDialog);
        } else {
            runnable.run();
        }
    }

    public final void removeDialog(String tag) {
        this.dialogQueue.removeDialog(tag);
    }

    /**
     * Drops every non-null task whose status is not RUNNING, so pending and finished tasks both go
     * while null entries stay. Keys are gathered first and removed in a second pass, because
     * removing from a HashMap while iterating its key set throws ConcurrentModificationException.
     * A null map is left alone.
     */
    public final void removeFinishedTasks() {
        if (this.asyncTasks != null) {
            ArrayList finishedKeys = new ArrayList();
            for (String key : this.asyncTasks.keySet()) {
                AsyncTask task = this.asyncTasks.get(key);
                if (task != null && task.getStatus() != AsyncTask.Status.RUNNING) {
                    finishedKeys.add(key);
                }
            }
            int size = finishedKeys.size();
            int index = 0;
            while (index < size) {
                Object obj = finishedKeys.get(index);
                index++;
                this.asyncTasks.remove((String) obj);
            }
        }
    }

    /**
     * Declares no members; onResume casts each pendingActions entry to this type before posting
     * it.
     */
    public static final class PendingAction {
    }

    public View getContentView() {
        return findViewById(android.R.id.content);
    }

    /**
     * Subclasses can override this: 0 makes onPostCreate skip the insets listener, and any other
     * value is passed to the InsetsListener constructor.
     */
    public int getContentLayoutId() {
        return 13;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The registration made here is undone in onDestroy, so the registry holds the activity
        // between those two callbacks.
        ActivityRegistry.getInstance().activities.add(this);
        LocaleUtils.applyToActivity(this);
        m_2.a(this);
    }

    @Override
    public void onDestroy() {
        ActivityRegistry.getInstance().activities.remove(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        this.isPaused = true;
        super.onPause();
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        super.onPostCreate(bundle);
        int contentLayoutId = getContentLayoutId();
        if (contentLayoutId != 0) {
            View contentView = getContentView();
            // A missing content view is logged with the concrete class name, and no listener is
            // attached.
            if (contentView == null) {
                String message = "getContentView() return null, class: " + getClass().getSimpleName();
                logger.error(message, null);
                return;
            }
            ThLogger thLogger = PackageUtils.logger;
            if (contentLayoutId != 0) {
                // The listener, built from the layout id, is attached to the content view through
                // the call below.
                InsetsListener insetsListener = new InsetsListener(contentLayoutId);
                WeakHashMap<View, d1_2> weakHashMap = v0_2.a;
                v0_2.d_2.l(contentView, insetsListener);
                return;
            }
        }
    }

    @Override
    public final void onRestoreInstanceState(Bundle bundle) {
        // Gets the object that onRetainCustomNonConfigurationInstance returned before the
        // configuration change, or null when nothing was retained, in which case the fresh empty
        // map is kept.
        RetainedTasks retainedTasks = (RetainedTasks) super.getLastCustomNonConfigurationInstance();
        if (retainedTasks != null) {
            // Adopts the retained map itself and prunes it again, since tasks may have finished
            // while the activity was being recreated.
            this.asyncTasks = retainedTasks.tasks;
            removeFinishedTasks();
            for (String key : this.asyncTasks.keySet()) {
                BaseAsyncTask baseAsyncTask = this.asyncTasks.get(key);
                if (baseAsyncTask != null) {
                    WeakReference weakReference = new WeakReference(this);
                }
            }
        }
        super.onRestoreInstanceState(bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared only after super.onResume, so a runOrQueue call made during super still queues.
        this.isPaused = false;
        if (this.needsRecreate) {
            // Recreation takes precedence: pending actions are not posted on this pass and stay in
            // the list.
            recreate();
            return;
        }
        ArrayList pendingActions = this.pendingActions;
        if (pendingActions != null) {
            int size = pendingActions.size();
            int index = 0;
            while (index < size) {
                Object obj = pendingActions.get(index);
                index++;
                // Each action goes to a new Handler on the calling thread's looper, so it runs
                // after onResume returns rather than inside it.
                new Handler().post(new PendingActionRunnable(3, this, (PendingAction) obj));
            }
        }
    }

    @Override
    public final Object onRetainCustomNonConfigurationInstance() {
        // With no task map nothing is retained, and onRestoreInstanceState later sees null.
        if (this.asyncTasks == null) {
            return null;
        }
        removeFinishedTasks();
        RetainedTasks retainedTasks = new RetainedTasks();
        // The map itself is handed over, not a copy, so the recreated activity continues with the
        // same task instances.
        retainedTasks.tasks = this.asyncTasks;
        return retainedTasks;
    }

    @Override
    public final void setRequestedOrientation(int requestedOrientation) {
        int sdkInt = Build.VERSION.SDK_INT;
        // API 26 and 27 are the only levels where an IllegalStateException from the framework is
        // caught and logged; on every other level the call is not wrapped.
        if (sdkInt == Build.VERSION_CODES.O || sdkInt == Build.VERSION_CODES.O_MR1) {
            try {
                super.setRequestedOrientation(requestedOrientation);
                return;
            } catch (IllegalStateException e) {
                logger.warn("Can not set orientation for non opaque activity in Android 8", e);
                return;
            }
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    // Keeps the task map across configuration changes.
    public static final class RetainedTasks {
        public HashMap<String, BaseAsyncTask<?, ?, ?>> tasks;
    }

    public ThinkActivity() {
        // One DialogQueue instance backs both dialogQueue and dialogHelper, with this activity
        // passed twice.
        DialogQueue queue = new DialogQueue(getSupportFragmentManager(), this, this);
        this.dialogQueue = queue;
        this.dialogHelper = queue;
        // Registering in the constructor meets the Activity Result rule that launchers be
        // registered before the activity reaches STARTED; the RequestPermission contract delivers
        // a Boolean grant result to the PresenterQueue callback.
        this.activityResultLauncher = h.b_2.of(registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.RequestPermission(), new PresenterQueue(this)));
    }
}
