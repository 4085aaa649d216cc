/*
 * Click handler in the app info sheet that records an analytics event tagged with the package
 * name, opens the permissions screen for that package and closes the sheet. The source tag is
 * passed through to the permissions screen unchanged.
 */
package x30;

import android.view.View;

import java.util.HashMap;

import app.lifecycle.Analytics;

import ora.lib.appmanager.ui.activity.AppManagerActivity;
import ora.lib.appmanager.ui.activity.AppManagerActivity.AppInfoSheetFragment;
import ora.lib.permissionmanager.ui.activity.AppPermissionsActivity;

public final class AppPermissionsClickListener implements View.OnClickListener {
    public final String packageName;
    public final AppInfoSheetFragment dialog;
    public final String sourceTag;
    public final AppManagerActivity activity;

    public AppPermissionsClickListener(AppInfoSheetFragment appInfoSheetFragment, AppManagerActivity appManagerActivity, String sourceTag, String packageName) {
        this.dialog = appInfoSheetFragment;
        this.activity = appManagerActivity;
        this.sourceTag = sourceTag;
        this.packageName = packageName;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppInfoSheetFragment sheet = this.dialog;
        sheet.getClass();
        AppManagerActivity appManagerActivity = this.activity;
        appManagerActivity.getClass();
        Analytics analytics = Analytics.getInstance();
        HashMap<String, Object> hashMap = new HashMap<>();
        String str = this.packageName;
        // The event carries the package under the key package_name so each tap can be tied to the
        // app it was made on.
        hashMap.put("package_name", str);
        analytics.logEvent("CLK_AM_CheckPermission", hashMap);
        // The same package string that was logged is passed to the screen, so the event and the
        // screen always refer to one app.
        AppPermissionsActivity.start(appManagerActivity, this.sourceTag, str);
        sheet.dismiss();
    }
}
