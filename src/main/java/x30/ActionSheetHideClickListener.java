/*
 * Click handler for the app action sheet that starts uninstalling the package it was built with
 * and then closes the sheet.
 */
package x30;

import android.view.View;

import ora.lib.appmanager.ui.activity.AppManagerActivity;
import ora.lib.appmanager.ui.activity.AppManagerActivity.AppInfoSheetFragment;

public final class ActionSheetHideClickListener implements View.OnClickListener {
    public final String packageName;
    public final AppInfoSheetFragment dialog;
    public final AppManagerActivity activity;

    public ActionSheetHideClickListener(AppInfoSheetFragment dialog, AppManagerActivity activity, String packageName) {
        this.dialog = dialog;
        this.activity = activity;
        this.packageName = packageName;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppInfoSheetFragment sheet = this.dialog;
        // getClass() throws NullPointerException if no sheet was given, so a missing sheet fails
        // before any uninstall starts.
        sheet.getClass();
        this.activity.startUninstall(this.packageName);
        // The sheet is dismissed only after startUninstall returns, so an exception there leaves
        // it open.
        sheet.dismiss();
    }
}
