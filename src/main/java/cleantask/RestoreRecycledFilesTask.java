/*
 * Moves recycle-bin entries back to their original paths on a background thread. Under the
 * manager's lock, each entry's file is found in the recycle bin by its uuid, renamed to its
 * original path, and its record removed. Restored paths go to FileListStore in batches of 100, and
 * their sizes are summed. At the end the sum is taken off the clean record, the view is told the
 * restore finished, and the presenter reloads. The view also gets the total and the task id at
 * start, and the processed count after each entry.
 */
package cleantask;

import android.annotation.SuppressLint;
import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import app.async.AsyncTaskBase;
import business.FileRecycleBinManager;
import cleaner.CleanRecorder;
import cleaner.RecycleBinPaths;
import app.util.ColorUtils;
import fileutil.FileListStore;
import fileutil.FileUtils;
import contract.RecycleBinView;
import ora.lib.whatsappcleaner.model.RecycledFile;
import ora.lib.whatsappcleaner.ui.presenter.FileRecycleBinPresenter;
import ora.lib.whatsappcleaner.ui.presenter.FileRecycleBinPresenter.ScanListener;

public final class RestoreRecycledFilesTask extends AsyncTaskBase<Void, Integer, Void> {
    /**
     * Set by the caller before the task runs. It is read both on the background thread and in the
     * start and progress callbacks.
     */
    public Set<RecycledFile> files;
    public FileRecycleBinManager recycleBinManager;
    public ScanListener presenter;

    @SuppressLint({"StaticFieldLeak"})
    public Context context;
    /**
     * Running counts for this run, and their sum is the processed number published after each
     * entry.
     */
    public int successCount;
    public int failCount;
    public long restoredSize;
        
    @Override
    public final void onTaskFinished(Void unused) {
        // The negative amount takes the restored bytes back off the cleaned total, offsetting what
        // was recorded when the files were moved into the bin.
        CleanRecorder.recordCleanedSize(this.context, -this.restoredSize);

        ScanListener restoreListener = this.presenter;
        if (restoreListener != null) {
            FileRecycleBinPresenter fileRecycleBinPresenter = restoreListener.presenter;
            RecycleBinView view = fileRecycleBinPresenter.view;
            if (view != null) {
                view.onRestoreFinished();
                fileRecycleBinPresenter.loadData();
            }
        }
    }

    @Override
    public final void onTaskStarted() {
        ScanListener restoreListener = this.presenter;
        if (restoreListener != null) {
            int size = files.size();
            FileRecycleBinPresenter fileRecycleBinPresenter = restoreListener.presenter;
            RecycleBinView view = fileRecycleBinPresenter.view;
            if (view != null) {
                view.onRestoreStart(size, this.taskId);
            }
        }
    }

    @Override
    public final Void runInBackground(Void[] voidArr) {
        Set<RecycledFile> recycledFiles = this.files;
        // A null or empty set skips all work, so nothing is published and no paths are stored.
        if (!ColorUtils.isNullOrEmpty(recycledFiles)) {
            this.restoredSize = 0L;
            ArrayList arrayList = new ArrayList(100);
            Iterator<RecycledFile> it = recycledFiles.iterator();
            while (true) {
                // Reset for every entry, so only a rename that succeeds in this pass counts as a
                // success.
                boolean success = false;
                if (!it.hasNext()) {
                    break;
                }
                RecycledFile file = it.next();
                FileRecycleBinManager manager = recycleBinManager;
                // This takes the same lock as the move task, so renames and record changes through
                // one manager never interleave.
                synchronized (manager) {
                    File recyclePath = RecycleBinPaths.getRecycledFile(manager.context, file.uuid);
                    if (recyclePath.exists()) {
                        File restoreFile = new File(file.path);
                        // If the rename fails, the record is kept. The entry then stays in the bin
                        // and counts as a failure.
                        if (recyclePath.renameTo(restoreFile)) {
                            FileRecycleBinManager.LOG.debug("Succeed to restore recycled photo, sourcePath: " + file.path);
                            manager.removeRecord(file);
                            success = true;
                        } else {
                            FileRecycleBinManager.LOG.error("Fail to restore recycled photo, " + recyclePath.getAbsolutePath() + " -> " + file.path, null);
                        }
                    } else {
                        // A record whose file is gone is removed but still counted as a failure,
                        // so the list no longer shows it after the reload.
                        FileRecycleBinManager.LOG.error("Photo file do not exist, path: " + recyclePath.getAbsolutePath() + ", uuid: " + file.uuid, null);
                        manager.removeRecord(file);
                    }
                }
                if (success) {
                    this.successCount++;
                    // The size is read from the original path after the rename: restoring files of
                    // 4 and 6 bytes gives a restoredSize of 10.
                    this.restoredSize = FileUtils.getFileSize(new File(file.path)) + this.restoredSize;
                    arrayList.add(file.path);
                    // Paths are stored in batches of 100 to bound the list's size and the number
                    // of store calls.
                    if (arrayList.size() >= 100) {
                        FileListStore.addPaths(this.context, arrayList);
                        arrayList.clear();
                    }
                } else {
                    this.failCount++;
                }
                // Progress is published once per entry, whether it passed or failed, so the last
                // value equals the set size.
                publishProgress(this.successCount + this.failCount);
            }
            // The last partial batch is stored here: 130 restored files are stored as 100 inside
            // the loop, then 30 here.
            if (!arrayList.isEmpty()) {
                FileListStore.addPaths(this.context, arrayList);
                arrayList.clear();
            }
        }
        return null;
    }

    @Override
    public final void onProgressUpdate(Integer[] numArr) {
        ScanListener restoreListener = this.presenter;
        if (restoreListener != null) {
            int size = files.size();
            // numArr[0] is the processed count sent by publishProgress in runInBackground.
            int intValue = numArr[0];
            FileRecycleBinPresenter fileRecycleBinPresenter = restoreListener.presenter;
            RecycleBinView view = fileRecycleBinPresenter.view;
            if (view != null) {
                view.onRestoreProgress(intValue);
            }
        }
    }

    /** Size listener; this task reports to the view through {@link #presenter}. */
    public Listener listener;

    public interface Listener {
        void onScannedFilesUpdate(java.util.HashSet<RecycledFile> files);
    }
}
