/*
 * Confirm-button handler for deleting a backup file: it logs the action and hands the deletion to
 * the backup presenter on a background thread. The dialog's own arguments are ignored; the path is
 * fixed at construction.
 */
package x30;

import android.content.DialogInterface;

import app.task.DeleteFileTask;

import ora.lib.appmanager.ui.activity.AppBackupManagerActivity;
import ora.lib.appmanager.ui.presenter.AppBackupManagerPresenter;

import app.lifecycle.Analytics;
import app.core.BackgroundExecutor;

public final class BackupDeleteClickListener implements DialogInterface.OnClickListener {
    public final String filePath;
    public final AppBackupManagerActivity activity;

    public BackupDeleteClickListener(AppBackupManagerActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        Analytics.getInstance().logEvent("CLK_AM_BackupManager_Delete_APK", null);
        // The presenter is looked up at click time, so it must still be attached to the holder
        // when the user confirms.
        AppBackupManagerPresenter presenter = this.activity.presenterHolder.getPresenter();
        presenter.getClass();
        // File deletion runs on the shared background executor so the UI thread is not blocked;
        // the result reaches the presenter through the task.
        BackgroundExecutor.executor.execute(new DeleteFileTask(presenter, this.filePath));
    }
}
