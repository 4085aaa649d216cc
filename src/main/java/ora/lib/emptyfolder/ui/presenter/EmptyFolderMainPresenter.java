/*
 * Presenter that runs a background empty-folder scan task and forwards its running found-count and
 * the final folder list to its view. startScan builds a new task bound to the view's context on
 * each call and runs it on TaskExecutor. cancelScanTask clears the listener before it cancels the
 * task.
 */
package ora.lib.emptyfolder.ui.presenter;

import java.util.List;

import executor.TaskExecutor;

import emptyfoldercontract.EmptyFolderMainContract;
import emptyfoldercontract.EmptyFolderMainView;

import app.filescan.task.ScanProgressListener;

import app.core.ThLogger;

import mvp.PresenterBase;

public class EmptyFolderMainPresenter extends PresenterBase<EmptyFolderMainView> implements EmptyFolderMainContract {
    public static final ThLogger LOG = ThLogger.forClass(EmptyFolderMainPresenter.class);
    public ScanProgressListener scanTask;

    @Override
    public final void cancelScanTask() {
        if (this.scanTask != null) {
            // The listener is removed first, which detaches the presenter from the task before it
            // is cancelled.
            this.scanTask.listener = null;
            this.scanTask.cancel(true);
            this.scanTask = null;
        }
    }

    @Override
    public final void startScan() {
        EmptyFolderMainView v = view;
        // Without an attached view there is no context to scan with, so nothing starts.
        if (v != null) {
            this.scanTask = new ScanProgressListener(v.getContext());
            this.scanTask.listener = this.scanListener;
            TaskExecutor.execute(this.scanTask, new Void[0]);
        }
    }

    public final ScanProgressListener.Listener scanListener = new ScanProgressListener.Listener() {
        @Override
        public void onScanProgress(int foundCount) {
            // Both callbacks check the view, since it may detach while the scan is running.
            if (view != null) view.showFoundCount(foundCount);
        }

        @Override
        public void onScanComplete(List emptyFolders) {
            if (view != null) view.showEmptyFolders(emptyFolders);
        }
    };
}
