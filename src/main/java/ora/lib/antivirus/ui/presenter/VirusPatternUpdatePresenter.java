/*
 * Presenter that runs a virus pattern update as a background task and relays its four outcomes to
 * the view: update started, updated, no update needed, and failed. startUpdate stores the task,
 * attaches updateCallback and submits it to TaskExecutor. cancelTasks detaches the callback and
 * cancels the task. The base presenter is raw-typed, so each callback casts the current view to
 * VirusPatternUpdateView and skips the call while it is null.
 */
package ora.lib.antivirus.ui.presenter;

import contract.PresenterView;
import contract.VirusPatternUpdateView;

import executor.TaskExecutor;

import mvp.PresenterBase;

import mvpview.BaseView;

import tasks.VirusPatternUpdateTask;

public class VirusPatternUpdatePresenter extends PresenterBase implements PresenterView {

    class UpdateCallback implements VirusPatternUpdateTask.Listener {
        @Override
        public void onUpdateStart() {
            VirusPatternUpdateView v = (VirusPatternUpdateView) view;
            if (v != null) {
                v.showUpdating();
            }
        }

        @Override
        public void onUpdated() {
            VirusPatternUpdateView v = (VirusPatternUpdateView) view;
            if (v != null) {
                v.showUpdateComplete();
            }
        }

        @Override
        public void onNoUpdateNeeded() {
            VirusPatternUpdateView v = (VirusPatternUpdateView) view;
            if (v != null) {
                v.showNoUpdateNeeded();
            }
        }

        @Override
        public void onUpdateFailed() {
            VirusPatternUpdateView v = (VirusPatternUpdateView) view;
            if (v != null) {
                v.showUpdateFailed();
            }
        }
    }

    public final UpdateCallback updateCallback = new UpdateCallback();

    @Override
    public final void setInputData(BaseView view) {
        VirusPatternUpdateView v = (VirusPatternUpdateView) view;
    }

    @Override
    public final void startUpdate() {

        VirusPatternUpdateView view = (VirusPatternUpdateView) this.view;
        if (view == null) {
            return;
        }
        VirusPatternUpdateTask task = new VirusPatternUpdateTask(view.getContext());

        // A new call replaces the stored task without cancelling an earlier one.
        updateTask = task;
        task.callback = updateCallback;
        TaskExecutor.execute(task, new Void[0]);
    }

    public VirusPatternUpdateTask updateTask;

    @Override
    public final void cancelTasks() {
        VirusPatternUpdateTask task = updateTask;
        if (task != null) {
            // The callback is cleared before cancel(true), and the field is nulled after, so
            // repeated calls do nothing.
            task.callback = null;
            task.cancel(true);
            updateTask = null;
        }
    }
}
