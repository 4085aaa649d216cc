/*
 * Presenter that deletes a list of empty folders on a background CleanEmptyFolderTask and reports
 * to its view. startScan stores the list or reuses the one from the last call, resets the flags
 * and the count, and runs the task on TaskExecutor. The listener moves isScanning to false and
 * isCleaning to true on completion, stores the deleted count and forwards each event to the view
 * if one is attached. cancelScanTask detaches the listener, cancels the task and drops it.
 */
package ora.lib.emptyfolder.ui.presenter;

import android.content.Context;

import executor.TaskExecutor;

import emptyfoldercontract.CleanEmptyFolderContract;
import emptyfoldercontract.CleanEmptyFolderView;

import emptyfoldermodel.FileEntry;

import emptyfoldertasks.CleanEmptyFolderTask;

import java.util.List;

import mvp.PresenterBase;

public class CleanEmptyFolderPresenter extends PresenterBase<CleanEmptyFolderView> implements CleanEmptyFolderContract {
    /**
     * Count from the last onCleanComplete; each startScan resets it to 0.
     */
    public int cleanedCount = 0;
    public List<FileEntry> emptyFolders;
    /**
     * Becomes true only when a run completes, and startScan clears it again.
     */
    public boolean isCleaning = false;
    public boolean isScanning = false;
    public CleanEmptyFolderTask scanTask;

    @Override
    public final int getCleanedCount() {
        return this.cleanedCount;
    }

    @Override
    public final void cancelScanTask() {
        if (this.scanTask != null) {
            // The presenter's listener is removed before the cancel, so the task is left with no
            // presenter to report to.
            this.scanTask.listener = null;
            this.scanTask.cancel(true);
            this.scanTask = null;
        }
    }

    @Override
    public final boolean isScanning() {
        return this.isScanning;
    }

    @Override
    public final boolean isCleaning() {
        return this.isCleaning;
    }

    @Override
    public final void startScan(List<FileEntry> list) {
        CleanEmptyFolderView v = view;
        if (v != null) {
            Context context = v.getContext();
            // A null list reuses the last stored list; if no list was ever stored, the view gets a
            // result of 0 and no task starts.
            if (list != null) {
                this.emptyFolders = list;
            } else if (this.emptyFolders == null) {
                v.showCleanResult(0);
                return;
            }
            this.isScanning = false;
            this.isCleaning = false;
            this.cleanedCount = 0;
            this.scanTask = new CleanEmptyFolderTask(context, this.emptyFolders);
            this.scanTask.listener = this.scanListener;
            TaskExecutor.execute(this.scanTask, new Void[0]);
        }
    }

    public final CleanEmptyFolderTask.Listener scanListener = new CleanEmptyFolderTask.Listener() {
        @Override
        public void onCleanStart(int total) {
            isScanning = true;
            // The view can be detached by the time the task calls back, so every callback checks
            // it.
            if (view != null) view.playCleanAnimation();
        }

        @Override
        public void onCleanComplete(int deletedCount) {
            isScanning = false;
            isCleaning = true;
            cleanedCount = deletedCount;
            if (view != null) view.showCleanResult(deletedCount);
        }
    };
}
