/*
 * A click handler whose type picks the action. Type 0 opens an alert dialog asking whether to
 * cancel the progress dialog held in target. Type 1 passes target and the clicked view to a static
 * call on the target's class. Any other type dismisses the dialog in target through dismissSafely
 * with its activity.
 */
package app.dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import antivirus.security.clean.master.battery.ora.R;
import com.welvelix.common.ui.dialog.AlertDialogFragment;
import com.welvelix.common.ui.dialog.ProgressDialogFragment;

import ora.lib.mireria.ui.activity.ScanJunkActivity;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public DialogButtonClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            // The confirm dialog is built only while the progress dialog has an activity. It is
            // stored in the progress dialog's cancelConfirmDialog field, replacing any earlier
            // one, and is owned by that activity.
            case 0 -> {
                var dialog = (ProgressDialogFragment) this.target;
                FragmentActivity activity = dialog.getActivity();
                if (activity != null) {
                    AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(activity);
                    builder.setTitle(antivirus.security.clean.master.battery.ora.R.string.cancel);
                    builder.setMessage(antivirus.security.clean.master.battery.ora.R.string.th_cancel_confirm);
                    // Yes gets a NoOpDialogClickListener, whose onClick is empty, and No gets
                    // null. Neither button adds any work here beyond what the dialog does on a
                    // press.
                    builder.setPositiveButton(antivirus.security.clean.master.battery.ora.R.string.yes, new NoOpDialogClickListener(), true);
                    builder.setNegativeButton(antivirus.security.clean.master.battery.ora.R.string.no, null);

                    dialog.cancelConfirmDialog = builder.create();
                    dialog.cancelConfirmDialog.setOwnerActivity(activity);
                    dialog.cancelConfirmDialog.show();
                }
            }
            case 1 -> com.applovin.impl.mediation.debugger.ui.testmode.a_2.c(
                    (com.applovin.impl.mediation.debugger.ui.testmode.a_2) this.target, view);
            default -> {
                var dialog = (ScanJunkActivity.AllFilesAccessDialog) this.target;
                dialog.dismissSafely(dialog.getActivity());
            }
        }
    }
}
