/*
 * Handles two dialog clicks by type. Type 0 starts a normal scan with startScan(false) on the
 * activity hosting the deep-scan dialog. Any other type dismisses the dialog and finishes
 * FenbeVexOperationActivity, leaving the screen instead of completing the operation as
 * ExactAlarmDialogListener's type 1 does.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import ora.lib.antivirus.ui.activity.AntivirusEngineReadyActivity;
import ora.lib.fenbevex.ui.activity.FenbeVexOperationActivity;

public final class FenbeVexDialogListener implements DialogInterface.OnClickListener {

    // Selects which of the click actions below this listener performs.
    public final int type;

    public final Object data;

    public FenbeVexDialogListener(Object data, int type) {
        this.type = type;
        this.data = data;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.type) {
            case 0:
                FragmentActivity activity = ((AntivirusEngineReadyActivity.DeepScanDialogFragment) this.data).getActivity();
                if (activity != null) {
                    ((AntivirusEngineReadyActivity) activity).startScan(false);
                }
                break;
            default:
                FenbeVexOperationActivity fenbeVexOperationActivity = (FenbeVexOperationActivity) this.data;
                // getClass() makes a null data object fail with a NullPointerException before the
                // dialog is dismissed.
                fenbeVexOperationActivity.getClass();
                dialogInterface.dismiss();
                fenbeVexOperationActivity.finish();
                break;
        }
    }
}
