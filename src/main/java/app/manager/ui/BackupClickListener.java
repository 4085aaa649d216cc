/*
 * Opens the backup info sheet for one APK when its row is tapped, passing the APK as a Parcelable
 * under "APK"; it does nothing while the adapter's host is null.
 */
package app.manager.ui;

import android.os.Bundle;
import android.view.View;

import ora.lib.appmanager.model.BackupApk;
import ora.lib.appmanager.ui.activity.AppBackupManagerActivity;
import ora.lib.appmanager.ui.activity.BackupActivityHolder;

public final class BackupClickListener implements View.OnClickListener {
    public final BackupApkAdapter adapter;
    public final BackupApk apk;

    public BackupClickListener(BackupApkAdapter backupApkAdapter, BackupApk backupApk) {
        this.adapter = backupApkAdapter;
        this.apk = backupApk;
    }

    @Override
    public final void onClick(View view) {
        // host is read at tap time, so a host set after the row was bound is still used.
        BackupActivityHolder backupActivityHolder = this.adapter.host;
        if (backupActivityHolder != null) {
            AppBackupManagerActivity.ApkBackupInfoSheet dialogFragment = new AppBackupManagerActivity.ApkBackupInfoSheet();
            Bundle bundle = new Bundle();
            bundle.putParcelable("APK", this.apk);
            dialogFragment.setArguments(bundle);
            dialogFragment.showSafely(backupActivityHolder.activity, "backup_menu_dialog");
        }
    }
}
