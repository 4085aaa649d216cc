/*
 * Share handler for a backed-up APK: it checks the file still exists, offers it to other apps
 * through a chooser, and then closes the info sheet. A missing file shows a short toast instead of
 * the chooser.
 */
package x30;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import antivirus.security.clean.master.battery.ora.R;

import java.io.File;

import ora.lib.appmanager.ui.activity.AppBackupManagerActivity;
import ora.lib.appmanager.ui.activity.AppBackupManagerActivity.ApkBackupInfoSheet;

import utils.PackageUtils;
import app.lifecycle.Analytics;

public final class BackupShareClickListener implements View.OnClickListener {
    public final String filePath;
    public final ApkBackupInfoSheet fragment;

    public BackupShareClickListener(ApkBackupInfoSheet fragment, String filePath) {
        this.fragment = fragment;
        this.filePath = filePath;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ApkBackupInfoSheet apkBackupInfoSheet = this.fragment;
        AppBackupManagerActivity activity = (AppBackupManagerActivity) apkBackupInfoSheet.getActivity();
        // With no host activity the click does nothing at all; no event is logged and the sheet is
        // not dismissed.
        if (activity != null) {
            Analytics.getInstance().logEvent("CLK_AM_BackupManager_Share_APK", null);
            File file = new File(this.filePath);
            if (!file.exists()) {
                Toast.makeText(activity, R.string.hint_backup_file_not_exist, Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent("android.intent.action.SEND");
                // The file is exposed through a content URI built by the helper rather than a raw
                // file path.
                intent.putExtra("android.intent.extra.STREAM", PackageUtils.getFileUri(activity, file));
                // The wildcard MIME type lets any app that accepts a stream appear in the chooser.
                intent.setType("*/*");
                // The read grant lets the chosen app read the file URI.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.title_backup_share_apk)));
            }
            // The sheet is dismissed after both outcomes, whether the chooser opened or the
            // missing-file toast was shown.
            apkBackupInfoSheet.dismissDialog(activity);
        }
    }
}
