/*
 * Permission callback for the app manager's backup: when the storage permission is granted, it
 * hands the chosen package names to the activity's backup presenter.
 */
package rl;

import java.util.HashSet;

import appmanagercontract.BackupPresenter;
import ora.lib.appmanager.ui.activity.AppManagerActivity;
import permission.PermissionHelper;

/** Starts the backup of the selected packages once the runtime storage permission is granted. */
public final class BackupPermissionCallback implements PermissionHelper.PermissionCallback {
    public final AppManagerActivity activity;
    public final HashSet<String> packageNames;

    public BackupPermissionCallback(AppManagerActivity activity, HashSet<String> packageNames) {
        this.activity = activity;
        this.packageNames = packageNames;
    }

    @Override
    public void onPermissionResult(boolean granted) {
        // On denial, nothing is started and no message is shown from here.
        if (granted) {
            BackupPresenter presenter = activity.presenterHolder.getPresenter();
            presenter.backupPackages(packageNames);
        }
    }
}
