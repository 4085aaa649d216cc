/*
 * Permission result callback that resumes a single-package backup once storage permission is
 * granted. It keeps the activity and package from the request, so the package that is backed up is
 * the one that was asked about.
 */
package x30;

import permission.PermissionHelper;

import ora.lib.appmanager.ui.activity.AppManagerActivity;

import app.core.ThLogger;
import ora.lib.appmanager.ui.presenter.AppManagerPresenter;

public final class PermissionGrantCallback implements PermissionHelper.PermissionCallback {
    public final String packageName;
    public final AppManagerActivity activity;


    public PermissionGrantCallback(AppManagerActivity appManagerActivity, String str) {
        this.activity = appManagerActivity;
        this.packageName = str;
    }

    @Override // no.PermissionHelper.PermissionCallback
    public final void onPermissionResult(boolean granted) {
        ThLogger thLogger = AppManagerActivity.LOG;
        AppManagerActivity appManagerActivity = this.activity;
        if (granted) {
            ((AppManagerPresenter) appManagerActivity.presenterHolder.getPresenter()).backupPackage(this.packageName);
        } else {
            // On denial nothing is backed up and no message is shown.
            appManagerActivity.getClass();
        }
    }
}
