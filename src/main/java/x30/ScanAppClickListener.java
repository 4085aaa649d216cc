/*
 * Click handler that opens the antivirus apps screen for one package and then closes the info
 * sheet.
 */
package x30;

import android.content.Intent;
import android.view.View;

import app.core.ThLogger;

import ora.lib.antivirus.ui.activity.AntivirusAppsActivity;
import ora.lib.appmanager.ui.activity.AppManagerActivity;
import ora.lib.appmanager.ui.activity.AppManagerActivity.AppInfoSheetFragment;

public final class ScanAppClickListener implements View.OnClickListener {
    public final String packageName;
    public final AppInfoSheetFragment dialog;
    public final AppManagerActivity activity;

    public ScanAppClickListener(AppInfoSheetFragment dialog, AppManagerActivity activity, String packageName) {
        this.dialog = dialog;
        this.activity = activity;
        this.packageName = packageName;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppInfoSheetFragment sheet = this.dialog;
        sheet.getClass();
        AppManagerActivity appManagerActivity = this.activity;
        appManagerActivity.getClass();
        ThLogger thLogger = AntivirusAppsActivity.LOG2;
        Intent intent = new Intent(appManagerActivity, AntivirusAppsActivity.class);
        // The package is passed under the extra key the antivirus screen reads, so this key must
        // match that screen's key.
        intent.putExtra("avsa://package_name", this.packageName);
        appManagerActivity.startActivity(intent);
        // The sheet is dismissed only after startActivity returns, so a launch failure leaves it
        // open.
        sheet.dismiss();
    }
}
