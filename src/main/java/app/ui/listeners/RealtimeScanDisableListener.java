/*
 * Reacts to action menu events on RealtimeVirusDetectedActivity. Only the event with id 1 does
 * anything: it shows DisableAntivirusDialog under a fixed tag, and every other id is ignored.
 */
package app.ui.listeners;

import app.dialog2.DisableAntivirusDialog;

import ora.lib.antivirus.ui.activity.RealtimeVirusDetectedActivity;

import actionmenu.ActionHandler;

public final class RealtimeScanDisableListener implements ActionHandler.ActionListener {

    public final RealtimeVirusDetectedActivity activity;

    public RealtimeScanDisableListener(RealtimeVirusDetectedActivity realtimeVirusDetectedActivity) {
        this.activity = realtimeVirusDetectedActivity;
    }

    @Override
    public final void onAction(ActionHandler.ActionEvent actionEvent) {
        // Action 1 asks the user to confirm disabling the realtime scan.
        if (actionEvent.id == 1) {
            new DisableAntivirusDialog().showSafely(this.activity, "ConfirmDisableRealtimeScanDialogFragment");
        }
    }
}
