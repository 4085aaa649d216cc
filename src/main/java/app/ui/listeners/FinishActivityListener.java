/*
 * Closes AntivirusAppsActivity when the bound view is clicked by calling finish on the activity
 * captured at construction.
 */
package app.ui.listeners;

import android.view.View;

import ora.lib.antivirus.ui.activity.AntivirusAppsActivity;

public final class FinishActivityListener implements View.OnClickListener {

    public final AntivirusAppsActivity activity;

    public FinishActivityListener(AntivirusAppsActivity antivirusAppsActivity) {
        this.activity = antivirusAppsActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
