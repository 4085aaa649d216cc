/*
 * Finishes the activity that hosts a dialog fragment when a dialog button is clicked. actionId
 * selects the dialog type the fragment is cast to, so the fragment and actionId passed to the
 * constructor must match.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.DialogInterface;

import ora.lib.antivirus.ui.activity.AntivirusMainActivity;
import ora.lib.applock.ui.activity.AppLockMainActivity;

public final class DialogFinishClickListener implements DialogInterface.OnClickListener {
    public final int actionId;
    public final com.welvelix.common.ui.dialog.c_2.c_3 dialogFragment;
    public DialogFinishClickListener(com.welvelix.common.ui.dialog.c_2.c_3 dialogFragment, int actionId) { this.actionId = actionId; this.dialogFragment = dialogFragment; }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (actionId) {
            case 0:
                ((AntivirusMainActivity) ((AntivirusMainActivity.ConfirmExitScanDialogFragment) dialogFragment).getActivity()).finish();
                return;
            default:
                Activity activity = ((AppLockMainActivity) ((AppLockMainActivity.GrantUsageAccessDialog) dialogFragment).getActivity());
                // getActivity() returns null once the fragment is detached, so the usage-access
                // path only finishes an activity that is still attached.
                if (activity != null) {
                    activity.finish();
                }
                return;
        }
    }
}
