/*
 * Loads the apps that can be locked and saves the user's choice for the add-app-lock screen,
 * running each job as a task through TaskExecutor. Both entry points return at once when no view
 * is attached. Loaded apps go to the view attached at arrival time, and save results go to
 * appsHandler.
 */
package ora.lib.applock.ui.presenter;

import contract.AddAppLockView;
import contract.AddAppPresenter;

import executor.TaskExecutor;

import io.bidmachine.j_2;

import java.util.HashSet;

import mvp.PresenterBase;

import app.applock.task.AddAppLockTask;
import app.applock.task.LoadLockableAppsTask;

public class AddAppLockPresenter extends PresenterBase<AddAppLockView> implements AddAppPresenter {
    public final j_2 appsHandler = new j_2(this);

    public LoadLockableAppsTask loadAppsTask;
    public AddAppLockTask saveAppsTask;

    /**
     * Cancels each held task and clears its callbackRef, so a result that arrives later reaches
     * neither this presenter nor its view.
     */
    @Override
    public final void onDestroy() {
        if (this.loadAppsTask != null) {
            this.loadAppsTask.cancel(true);
            this.loadAppsTask.callbackRef = null;
            this.loadAppsTask = null;
        }

        if (this.saveAppsTask != null) {
            this.saveAppsTask.cancel(true);
            this.saveAppsTask.callbackRef = null;
            this.saveAppsTask = null;
        }
    }

    @Override
    public final void loadApps() {
        AddAppLockView view = this.attachedView;
        if (view == null) {
            return;
        }
        this.loadAppsTask = new LoadLockableAppsTask(view.getContext());
        // The loaded apps go to the view that is attached when they arrive; onDestroy cuts the link.
        this.loadAppsTask.callbackRef = apps -> {
            if (attachedView != null) {
                attachedView.showApps(apps);
            }
        };
        TaskExecutor.execute(this.loadAppsTask, new Void[0]);
    }

    @Override
    public final void saveApps(HashSet<String> packages) {
        AddAppLockView view = this.attachedView;
        if (view == null) {
            return;
        }
        // Each call replaces saveAppsTask, so onDestroy cancels only the latest save.
        saveAppsTask = new AddAppLockTask(view.getContext(), packages);
        saveAppsTask.callbackRef = appsHandler;
        TaskExecutor.execute(this.saveAppsTask, new Void[0]);
    }
}
