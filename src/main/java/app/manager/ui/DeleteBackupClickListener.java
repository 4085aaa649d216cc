/*
 * Opens the delete confirmation dialog for one APK when its delete button is tapped; it does
 * nothing while the adapter's host is null.
 */
package app.manager.ui;

import android.view.View;

import ora.lib.appmanager.model.BackupApk;
import ora.lib.appmanager.ui.activity.AppBackupManagerActivity;
import ora.lib.appmanager.ui.activity.BackupActivityHolder;

public final class DeleteBackupClickListener implements View.OnClickListener {
    public final BackupApkAdapter adapter;
    public final BackupApk apk;

    public DeleteBackupClickListener(BackupApkAdapter backupApkAdapter, BackupApk backupApk) {
        this.adapter = backupApkAdapter;
        this.apk = backupApk;
    }

    @Override
    public final void onClick(View view) {
        // host is read at tap time, not captured at bind.
        BackupActivityHolder backupActivityHolder = this.adapter.host;
        if (backupActivityHolder != null) {
            AppBackupManagerActivity.DeleteApkDialogFragment.newInstance(this.apk).showDialog(backupActivityHolder.activity, "delete_confirm_dialog");
        }
    }
}
