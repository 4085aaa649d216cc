/*
 * Drives the app lock list screen. It shows whether the lock is on, loads the lockable apps and
 * the locked list, saves new selections and reacts to events. onStart shows the stored enabled
 * flag, reloads the list through reloadLockState and registers with ImageLoader.getDefault(),
 * which the @OnEvent handlers depend on, and onStop unregisters. Each result reaches the view only
 * while one is attached. onDestroy detaches and cancels all three tasks.
 */
package ora.lib.applock.ui.presenter;

import android.content.Context;
import android.content.Intent;

import contract.AppListPresenter;
import contract.AppLockAppListView;

import app.applock.list.AppLockEntry;

import imageloader.ImageLoader;
import events.OnEvent;

import executor.TaskExecutor;

import handlers.AppListCallback;

import java.util.HashSet;
import java.util.List;

import app.applock.AppLockManager;

import lockevents.LockEnabledChangedEvent;

import app.applock.model.AppIconModel;
import model.RemoveAppLockEvent;

import mvp.PresenterBase;

import ora.lib.applock.ui.activity.SecurityQuestionActivity;

import prefs.AppLockPrefs;

import app.applock.task.AddAppLockTask;
import app.applock.task.LoadAppListTask;
import app.applock.task.LoadLockableAppsTask;

public class AppLockAppListPresenter extends PresenterBase<AppLockAppListView> implements AppListPresenter {
    public final AppListCallback lockStateListener = new AppListCallback(this, 3);
    public final LoadLockableAppsTask.Callback initialListener = new LoadLockableAppsTask.Callback() {

        @Override
        public final void onAppsLoaded(List<AppIconModel> apps) {
            final AppLockAppListView view = attachedView;
            if (view == null) return;

            view.showLockableApps(apps);
        }
    };

    public LoadAppListTask loadAppsTask;
    public LoadLockableAppsTask lockTask;
    public AddAppLockTask saveAppsTask;

    @Override
    public final void onDestroy() {
        if (loadAppsTask != null) {
            loadAppsTask.callbackRef = null;
            loadAppsTask.cancel(true);
            loadAppsTask = null;
        }

        if (lockTask != null) {
            lockTask.cancel(true);
            lockTask.callbackRef = null;
            lockTask = null;
        }

        if (saveAppsTask != null) {
            saveAppsTask.cancel(true);
            saveAppsTask.callbackRef = null;
            saveAppsTask = null;
        }
    }

    /**
     * Handles the entry chosen after the password check. Key 1 turns the lock on and applies it,
     * and key 2 opens SecurityQuestionActivity without the init extra, so its skip link stays as
     * the layout sets it. Any other key, or null, does nothing. In every case the prompt entry is
     * then cleared with showPromptEntry(null).
     */
    @Override
    public final void onPasswordVerified(AppLockEntry lockEntry) {
        AppLockAppListView view = attachedView;
        if (view == null) return;

        Context context = view.getContext();
        if (lockEntry != null) {
            int key = lockEntry.key;
            if (key == 1) {
                AppLockManager.getInstance(context).setLockEnabled(true);
                AppLockManager.getInstance(context).applyLockState();
            } else if (key == 2) {
                context.startActivity(new Intent(context, SecurityQuestionActivity.class));
            }
        }

        view.showPromptEntry(null);
    }

    @Override
    public final void onStart() {
        AppLockAppListView view = attachedView;
        if (view != null) {
            view.showLockEnabled(AppLockPrefs.isAppLockEnabled(view.getContext()));
            this.reloadLockState();
            // The isRegistered check keeps a second onStart from registering this presenter twice.
            if (!ImageLoader.getDefault().isRegistered(this)) {
                ImageLoader.getDefault().register(this);
            }
        }
    }

    @Override
    public final void onStop() {
        ImageLoader.getDefault().unregister(this);
    }

    @Override
    public final void loadApps() {
        AppLockAppListView view = attachedView;
        if (view == null) {
            return;
        }

        this.lockTask = new LoadLockableAppsTask(view.getContext());
        this.lockTask.callbackRef = this.initialListener;
        TaskExecutor.execute(this.lockTask, new Void[0]);
    }

    /**
     * The previous list task is detached and cancelled before the new one is stored, so only the
     * newest load reports through lockStateListener.
     */
    public final void reloadLockState() {
        AppLockAppListView view = attachedView;
        if (view == null) {
            return;
        }

        if (this.loadAppsTask != null) {
            this.loadAppsTask.callbackRef = null;
            this.loadAppsTask.cancel(true);
        }

        Context context = view.getContext();
        LoadAppListTask task = new LoadAppListTask();
        // The task and the manager both use the application context rather than the activity.
        task.appLockManager = AppLockManager.getInstance(task.appContext = context.getApplicationContext());
        this.loadAppsTask = task;
        task.callbackRef = this.lockStateListener;
        TaskExecutor.execute(task, new Void[0]);
    }

    /**
     * No callbackRef is set on this save task, so this presenter gets no completion call from it.
     */
    @Override
    public final void saveApps(HashSet<String> packages) {
        AppLockAppListView view = attachedView;
        if (view == null) return;

        this.saveAppsTask = new AddAppLockTask(view.getContext(), packages);
        TaskExecutor.execute(this.saveAppsTask, new Void[0]);
    }

    /**
     * Turning the lock on also clears the prompt entry. Turning it off only updates
     * showLockEnabled.
     */
    @OnEvent
    public void onLockEnabledChangedEvent(LockEnabledChangedEvent event) {
        AppLockAppListView view = attachedView;
        if (view != null) {
            boolean isLockEnabled = event.enabled;
            view.showLockEnabled(isLockEnabled);
            if (isLockEnabled) {
                view.showPromptEntry(null);
            }
        }
    }

    /**
     * A removed app triggers a full reload of the locked list.
     */
    @OnEvent
    public void onRemoveApplockEvent(RemoveAppLockEvent event) {
        AppLockAppListView view = attachedView;
        if (view == null) {
            return;
        }
        this.reloadLockState();
    }
}
