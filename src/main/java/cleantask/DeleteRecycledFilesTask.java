/*
 * Permanently deletes a set of recycle-bin entries through the recycle bin manager on a background
 * thread. It counts successes and failures and publishes the running count after each entry. At
 * start the view gets the total and the task id. On each update it gets the processed count. At
 * the end it is told the delete finished, and the presenter reloads its data. Every view call is
 * skipped when no presenter or no view is attached.
 */
package cleantask;

import java.util.Set;

import app.async.AsyncTaskBase;
import business.FileRecycleBinManager;
import app.util.ColorUtils;
import contract.RecycleBinView;
import ora.lib.whatsappcleaner.model.RecycledFile;
import ora.lib.whatsappcleaner.ui.presenter.FileRecycleBinPresenter;
import ora.lib.whatsappcleaner.ui.presenter.FileRecycleBinPresenter.DeleteListener;

public final class DeleteRecycledFilesTask extends AsyncTaskBase<Void, Integer, Void> {
    /**
     * Running counts for this run, and their sum is the processed number sent to the view.
     */
    public int successCount;
    public int failCount;
    public Set<RecycledFile> files;
    public FileRecycleBinManager recycleBinManager;
    public DeleteListener presenter;
    
    @Override
    public final void onTaskFinished(Void result) {
        if (presenter != null) {
            FileRecycleBinPresenter p = presenter.presenter;
            RecycleBinView view = p.view;
            if (view != null) {
                view.onDeleteFinished();
                p.loadData();
            }
        }
    }

    @Override
    public final void onTaskStarted() {
        if (presenter != null) {
            int total = files.size();
            FileRecycleBinPresenter p = presenter.presenter;
            RecycleBinView view = p.view;
            if (view != null) {
                view.onDeleteStart(total, taskId);
            }
        }
    }

    @Override
    public final Void runInBackground(Void[] voids) {
        Set<RecycledFile> fileRecycles = files;
        // A null or empty set skips the loop, so no progress is published and the counts keep
        // their values.
        if (!ColorUtils.isNullOrEmpty(fileRecycles))
            for (RecycledFile fileRecycle : fileRecycles) {
                if (recycleBinManager.deleteRecycledFile(fileRecycle)) {
                    successCount++;
                } else {
                    failCount++;
                }
                // Progress is published after every entry, whether it passed or failed, so the
                // last value equals the set size, for example 5 for five entries.
                publishProgress(successCount + failCount);
            }
        return null;
    }

    @Override
    public final void onProgressUpdate(Integer[] values) {
        if (presenter != null) {
            int total = files.size();
            // values[0] is the processed count sent by publishProgress in runInBackground.
            int processed = values[0];
            FileRecycleBinPresenter p = presenter.presenter;
            RecycleBinView view = p.view;
            if (view != null) {
                view.onDeleteProgress(processed);
            }
        }
    }

    /** Result listener; this task reports to the view through {@link #presenter}. */
    public Listener listener;

    public interface Listener {
        void onFilesDeleted(java.util.HashSet<RecycledFile> deletedFiles);
    }
}
