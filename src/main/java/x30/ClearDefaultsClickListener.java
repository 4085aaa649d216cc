/*
 * Click handler that asks the app manager presenter to clear the default-app settings of one
 * package and then closes the info sheet.
 */
package x30;

import android.view.View;

import ora.lib.appmanager.ui.activity.AppManagerActivity;
import ora.lib.appmanager.ui.activity.AppManagerActivity.AppInfoSheetFragment;

public final class ClearDefaultsClickListener implements View.OnClickListener {
    public final String packageName;
    public final AppInfoSheetFragment dialog;
    public final AppManagerActivity activity;

    public ClearDefaultsClickListener(AppInfoSheetFragment dialog, AppManagerActivity activity, String packageName) {
        this.dialog = dialog;
        this.activity = activity;
        this.packageName = packageName;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The presenter is fetched at click time, so it must be attached when the user taps.
        this.activity.presenterHolder.getPresenter().clearDefaults(this.packageName);
        this.dialog.dismiss();
    }
}
