/*
 * Deletes every empty folder under external storage in the background, depth first, and counts
 * them. When done, the count goes to the presenter's view.
 */
package app.mireria.task;

import android.os.Environment;

import app.contract2.TrafficListView;
import app.core.ThLogger;
import app.async.AsyncTaskBase;

import java.io.File;

import ora.lib.mireria.ui.presenter.MireRiaDeveloperPresenter.TaskCallback;

public final class EmptyFolderDeleteTask extends AsyncTaskBase<Void, Void, Void> {
    public static final ThLogger logger = ThLogger.forClass(EmptyFolderDeleteTask.class);
    public int deletedCount = 0;
    public TaskCallback presenterHolder;

    @Override
    public final Void doInBackground(Void... voidArr) {
        this.deletedCount = 0;
        deleteEmptyFolder(Environment.getExternalStorageDirectory());
        return null;
    }

    @Override
    public final void onCancelled() {
        if (this.presenterHolder != null) {
            TrafficListView view = this.presenterHolder.presenter.view;
            if (view != null) {
                view.showMessage(taskId);
            }
        }
    }

    @Override
    public final void onPostExecute(Void aVoid) {
        if (this.presenterHolder != null) {
            int i = this.deletedCount;
            TrafficListView view = this.presenterHolder.presenter.view;
            if (view != null) {
                view.setSelectedIndex(i);
            }
        }
    }

    /**
     * Deletes children before the parent, so a folder left empty by removing its empty subfolders
     * is deleted too. Returns true when the folder held no files.
     */
    public final boolean deleteEmptyFolder(File file) {
        boolean isEmptyFolder = true;
        File[] subFiles = file.listFiles();
        if (subFiles != null) {
            for (File subFile : subFiles) {
                // isFile is tested first, so files are never recursed into; a null listing counts
                // as empty.
                if (subFile.isFile() || !deleteEmptyFolder(subFile)) {
                    isEmptyFolder = false;
                }
            }
        }
        if (isEmptyFolder) {
            this.deletedCount++;
            logger.i("Empty folder: " + file.getAbsolutePath());
            // A failed delete is only logged and is still counted in deletedCount.
            if (!file.delete()) {
                logger.e("Fail to delete file, " + file.getAbsolutePath(), null);
            }
        }
        return isEmptyFolder;
    }
}
