/*
 * Serves two dialog clicks by type. Type 0 starts a normal scan with startScan(false) on the
 * activity hosting the deep-scan dialog. Any other type writes the clicked index into a shared
 * one-element int array.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import ora.lib.antivirus.ui.activity.AntivirusEngineReadyActivity;

public final class EngineReadyDialogListener implements DialogInterface.OnClickListener {

    // Selects which of the click actions below this listener performs.
    public final int type;

    public final Object data;

    public EngineReadyDialogListener(Object data, int type) {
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
                // Remembers the index of the clicked item.
                ((int[]) this.data)[0] = which;
                break;
        }
    }
}
