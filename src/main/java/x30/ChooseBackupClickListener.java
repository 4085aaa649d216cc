/*
 * Backup handler for one app in the info sheet: it records the package as the pending request,
 * then starts the backup at once if storage access is already granted, or asks for access first.
 * On Android 11 and later it checks all-files access; on older versions it checks runtime storage
 * permissions and resumes the backup through a permission callback. The sheet is closed in every
 * branch.
 */
package x30;

import android.os.Build;
import android.os.Environment;
import android.view.View;

import ad.appopen.AdManager;
import co.StoragePermissions;
import app.core.ThLogger;

import com.welvelix.common.permissionguide.activity.PermissionRequestAutoCloseActivity;

import mvp.PresenterHolder;

import ora.lib.appmanager.ui.activity.AppManagerActivity;
import ora.lib.appmanager.ui.activity.AppManagerActivity.AppInfoSheetFragment;
import ora.lib.appmanager.ui.activity.AppManagerActivity.UninstallRequest;
import ora.lib.appmanager.ui.presenter.AppManagerPresenter;

public final class ChooseBackupClickListener implements View.OnClickListener {
    public final String packageName;
    public final AppInfoSheetFragment dialog;
    public final AppManagerActivity activity;

    public ChooseBackupClickListener(AppInfoSheetFragment dialog, AppManagerActivity activity, String packageName) {
        this.dialog = dialog;
        this.activity = activity;
        this.packageName = packageName;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean isExternalStorageManager;
        ThLogger thLogger = AppManagerActivity.LOG;
        AppManagerActivity appManagerActivity = this.activity;
        PresenterHolder<appmanagercontract.BackupPresenter> presenterHolder = appManagerActivity.presenterHolder;
        String packageName = this.packageName;
        // The pending request holds the single package and no set, and is stored before any
        // permission check so it is in place whichever branch runs.
        appManagerActivity.pendingUninstallRequest = new UninstallRequest(packageName, null);
        // Android 11+ needs all-files access; older versions use runtime storage permissions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            isExternalStorageManager = Environment.isExternalStorageManager();
            if (isExternalStorageManager) {
                presenterHolder.getPresenter().backupPackage(packageName);
            } else {
                ThLogger storageLog = StoragePermissions.LOG;
                // Opens the permission guide with request code 1647 and does not back up here; the
                // backup does not start in this branch.
                PermissionRequestAutoCloseActivity.start(appManagerActivity, "manage_all_file", 1647);
                AdManager.getInstance().getClass();
                // Resets the ad manager's start time right after the settings guide is opened.
                AdManager.resetStartTime();
            }
        } else if (appManagerActivity.titleHelper.hasPermissions(AppManagerActivity.STORAGE_PERMISSIONS)) {
            presenterHolder.getPresenter().backupPackage(packageName);
        } else {
            // On a grant, the callback runs the backup for the same package; on a denial, nothing
            // further happens.
            appManagerActivity.titleHelper.requestPermissions(AppManagerActivity.STORAGE_PERMISSIONS, new PermissionGrantCallback(appManagerActivity, packageName), false, false);
        }
        this.dialog.dismiss();
    }
}
