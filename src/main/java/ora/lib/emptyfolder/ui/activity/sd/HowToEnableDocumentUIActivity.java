/*
 * Activity that hosts a single dialog about enabling the file explorer on MIUI and finishes once
 * the dialog is dismissed. The positive button hands the fragment to HowToEnableOkListener, and
 * the negative button has no listener. Unlike the SD card permission screen, onCreate builds and
 * shows a new fragment on every creation, recreation included, through showSafely.
 */
package ora.lib.emptyfolder.ui.activity.sd;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import antivirus.security.clean.master.battery.ora.R;

import com.welvelix.common.ui.dialog.c_2;

import app.documents.HowToEnableOkListener;

public class HowToEnableDocumentUIActivity extends EFCBaseWithProfileIdActivity {

    /**
     * onDismiss finishes the host, so the activity lasts only as long as the dialog.
     */
    public static class EnableExplorerForMiuiDialogFragment extends c_2 {
        @Override
        public final void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            c_2.a_2 builder = new c_2.a_2(getActivity());
            builder.setTitle(R.string.dialog_title_enable_explorer_for_miui);
            builder.setMessage(R.string.dialog_msg_enable_explorer_for_miui);
            String gotIt = getString(R.string.got_it);
            // The listener receives the fragment itself rather than the activity.
            HowToEnableOkListener okListener = new HowToEnableOkListener(this);
            builder.positiveButtonText = gotIt;
            builder.positiveButtonClickListener = okListener;
            builder.positiveButtonCloses = true;
            builder.setNegativeButton(antivirus.security.clean.master.battery.ora.R.string.cancel, null);
            return builder.create();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No savedInstanceState check here, so a fragment is shown on every onCreate.
        EnableExplorerForMiuiDialogFragment fragment = new EnableExplorerForMiuiDialogFragment();
        fragment.setArguments(new Bundle());
        fragment.showSafely(this, "EnableExplorerForMiuiDialogFragment");
    }
}
