/*
 * Click handler that opens the system's details settings screen for one package and then closes
 * the info sheet it came from. The package name is fixed when the listener is built, so each row
 * or sheet needs its own instance.
 */
package x30;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ora.lib.appmanager.ui.activity.AppManagerActivity;
import ora.lib.appmanager.ui.activity.AppManagerActivity.AppInfoSheetFragment;

public final class AppDetailsSettingsClickListener implements View.OnClickListener {
    public final String packageName;
    public final AppInfoSheetFragment dialog;
    public final AppManagerActivity activity;

    public AppDetailsSettingsClickListener(AppInfoSheetFragment appInfoSheetFragment, AppManagerActivity appManagerActivity, String str) {
        this.dialog = appInfoSheetFragment;
        this.activity = appManagerActivity;
        this.packageName = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppInfoSheetFragment sheet = this.dialog;
        sheet.getClass();
        AppManagerActivity appManagerActivity = this.activity;
        appManagerActivity.getClass();
        // Uri.fromParts builds a URI with the "package" scheme, for example a name of a.b gives
        // package:a.b, which is how the settings action finds the app.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", this.packageName, null));
        intent.addCategory("android.intent.category.DEFAULT");
        // NEW_TASK lets the settings screen open in its own task instead of the activity's back
        // stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appManagerActivity.startActivity(intent);
        sheet.dismiss();
    }
}
