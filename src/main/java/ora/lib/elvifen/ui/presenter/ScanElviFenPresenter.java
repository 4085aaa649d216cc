/*
 * Starts the big-file scan and file-delete background tasks for the attached view, and cancels
 * them. Each start keeps its task in a field and attaches this presenter's listener before
 * executing it. cancelTasks takes each task in turn: it detaches the listener, cancels the task
 * and clears the field, so a later call finds nothing left to cancel.
 */
package ora.lib.elvifen.ui.presenter;

import contract.IScanBigFilesPresenter;
import contract.ScanBigFilesView;

import app.core.ThLogger;
import asynctask.AsyncTaskRunner;

import java.util.HashSet;

import mvp.BasePresenter;

import tasks.DeleteFilesTask;
import tasks.ScanBigFilesTask;

public class ScanElviFenPresenter extends BasePresenter<ScanBigFilesView> implements IScanBigFilesPresenter {
    public static final ThLogger logger;
    public ScanBigFilesTask scanElviFenTask;
    public DeleteFilesTask deleteFilesTask;
    public final ScanBigFilesTask.Listener scanListener = new ScanBigFilesTask.Listener() {
    };
    public final DeleteFilesTask.Listener deleteListener = new DeleteFilesTask.Listener() {
    };

    static {
        logger = ThLogger.forClass(ScanElviFenPresenter.class);
    }

    @Override
    public final void scanElviFen(int bigFileMinSizeInMB, int bigFileCount) {
        // Nothing starts while no view is attached, because the scan task is built from the view's
        // context.
        ScanBigFilesView view = this.view;
        if (view != null) {
            // The scan uses a minimum size in megabytes and a number of files to collect.
            ScanBigFilesTask task = new ScanBigFilesTask(view.getContext(), bigFileMinSizeInMB, bigFileCount);
            this.scanElviFenTask = task;
            // The listener is set before execute so it is in place for every callback from the
            // task.
            task.listener = this.scanListener;
            AsyncTaskRunner.execute(task, new Void[0]);
        }
    }

    @Override
    public final void deleteFiles(HashSet mediaFileGroups) {
        ScanBigFilesView view = this.view;
        if (view != null) {
            // The selected groups are passed straight to the task, which deletes them in the
            // background.
            DeleteFilesTask task = new DeleteFilesTask(mediaFileGroups);
            this.deleteFilesTask = task;
            task.listener = this.deleteListener;
            AsyncTaskRunner.execute(task, new Void[0]);
        }
    }

    @Override
    public final void cancelTasks() {
        ScanBigFilesTask scanTask = this.scanElviFenTask;
        if (scanTask != null) {
            // The listener is cleared before cancelling, so the task no longer holds this
            // presenter's listener.
            scanTask.listener = null;
            this.scanElviFenTask.cancel(true);
            this.scanElviFenTask = null;
        }
        DeleteFilesTask deleteTask = this.deleteFilesTask;
        if (deleteTask != null) {
            deleteTask.listener = null;
            this.deleteFilesTask.cancel(true);
            this.deleteFilesTask = null;
        }
    }
}
