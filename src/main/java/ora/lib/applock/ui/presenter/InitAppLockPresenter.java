/*
 * Loads the list of lockable apps on a background task and exposes the loading state and results
 * to the attached view. loadApps clears earlier results and raises the loading flag. It then
 * builds an InitAppLockTask with the application context and hands it the sentinel as its callback
 * before executing it. cancelLoading detaches that callback before cancelling, so the task no
 * longer reaches this presenter. The getters return the fields as they stand, and appLocks and
 * selectedApps are null from the start of a load until they are assigned.
 */
package ora.lib.applock.ui.presenter;

import android.content.Context;

import app.applock.task.InitAppLockTask;

import executor.TaskExecutor;

import mvp.PresenterBase;

import app.applock.model.AppIconModel;

import applockcontract.AdPresenter;
import applockcontract.InitAppLockView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class InitAppLockPresenter extends PresenterBase<InitAppLockView> implements AdPresenter {
    public HashSet selectedApps;
    public ArrayList appLocks;
    public InitAppLockTask loadTask;
    public boolean loading = false;
    public boolean loaded = false;
    public final Sentinel sentinel = new Sentinel();

    @Override
    public final void loadApps() {
        // Without an attached view there is no context to start the task from, so nothing is reset
        // or started.
        InitAppLockView attachedView = view;
        if (attachedView == null) {
            return;
        }
        this.loading = true;
        this.loaded = false;
        // Dropping the old results means getAppLocks and getSelectedApps return null while a new
        // load is running.
        this.appLocks = null;
        this.selectedApps = null;
        Context context = attachedView.getContext();
        InitAppLockTask loadTask = new InitAppLockTask();
        loadTask.appContext = context.getApplicationContext();
        this.loadTask = loadTask;
        // The task gets the sentinel rather than the presenter itself, and the sentinel's field
        // leads back to this instance.
        this.loadTask.callbackRef = this.sentinel;
        TaskExecutor.execute(loadTask, new Void[0]);
        return;
    }

    @Override
    public final void cancelLoading() {
        if (this.loadTask != null) {
            // The callback reference is cleared before cancel(true), so the task loses its path to
            // this presenter whatever state it is in.
            this.loadTask.callbackRef = null;
            this.loadTask.cancel(true);
        }
        this.loadTask = null;
    }

    /**
     * Holder handed to the load task as its callback reference; its only field points at the
     * enclosing presenter.
     */
    public final class Sentinel {
        public final InitAppLockPresenter presenter = InitAppLockPresenter.this;
    }

    @Override
    public final List<AppIconModel> getAppLocks() {
        return this.appLocks;
    }

    @Override
    public final Set<AppIconModel> getSelectedApps() {
        return this.selectedApps;
    }

    @Override
    public final boolean isLoading() {
        return this.loading;
    }

    @Override
    public final boolean isLoaded() {
        return this.loaded;
    }
}
