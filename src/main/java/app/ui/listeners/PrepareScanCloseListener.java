/*
 * Finishes the prepare-scan screen on any click of the view it is attached to, with no other
 * cleanup.
 */
package app.ui.listeners;

import android.view.View;

import ora.lib.antivirus.ui.activity.PrepareScanVirusActivity;

public final class PrepareScanCloseListener implements View.OnClickListener {
    public final PrepareScanVirusActivity activity;
    public PrepareScanCloseListener(PrepareScanVirusActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
