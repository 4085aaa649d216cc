/*
 * Starts a deep scan with startScan(true) on the AntivirusEngineReadyActivity that hosts the
 * deep-scan dialog when the dialog is clicked; type 0 of ExactAlarmDialogListener does the same.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import ora.lib.antivirus.ui.activity.AntivirusEngineReadyActivity;

public final class DeepScanDialogListener implements DialogInterface.OnClickListener {

    public final AntivirusEngineReadyActivity.DeepScanDialogFragment fragment;

    public DeepScanDialogListener(AntivirusEngineReadyActivity.DeepScanDialogFragment deepScanDialogFragment) {
        this.fragment = deepScanDialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        FragmentActivity activity = this.fragment.getActivity();
        // A detached fragment has no activity, so a late click does nothing.
        if (activity != null) {
            ((AntivirusEngineReadyActivity) activity).startScan(true);
        }
    }
}
