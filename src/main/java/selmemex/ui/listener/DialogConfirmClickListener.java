/*
 * Handles the positive button of one of two dialog fragments, picked by type. For the remove-game
 * confirmation it hands the fragment's selected games to the main activity's presenter. For the
 * no-Wi-Fi notice on the speed-test preparation screen it dismisses the dialog and closes that
 * screen.
 */
package selmemex.ui.listener;

import android.content.DialogInterface;

import ora.lib.selmemex.ui.activity.SelmeMexMainActivity;
import ora.lib.networkspeed.ui.activity.PrepareNetworkSpeedTestActivity;

public final class DialogConfirmClickListener implements DialogInterface.OnClickListener {
    public final int type;
    /**
     * Held as the shared dialog base type and cast in onClick to the fragment class that matches
     * type; a mismatch throws ClassCastException.
     */
    public final com.welvelix.common.ui.dialog.c_2.c_3 dialogFragment;

    public DialogConfirmClickListener(com.welvelix.common.ui.dialog.c_2.c_3 dialogFragment, int type) {
        this.type = type;
        this.dialogFragment = dialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (type) {
            case 0:
                // Removes every game in the fragment's selectedGames list through the activity's
                // presenterHolder.a().
                SelmeMexMainActivity.RemoveGameConfirmDialogFragment removeGameConfirmDialogFragment = (SelmeMexMainActivity.RemoveGameConfirmDialogFragment) this.dialogFragment;
                ((SelmeMexMainActivity) removeGameConfirmDialogFragment.getActivity()).presenterHolder.a().removeGames(removeGameConfirmDialogFragment.selectedGames);
                return;
            default:
                PrepareNetworkSpeedTestActivity.NotAvailableWifiDialogFragment notAvailableWifiDialogFragment = (PrepareNetworkSpeedTestActivity.NotAvailableWifiDialogFragment) this.dialogFragment;
                PrepareNetworkSpeedTestActivity prepareNetworkSpeedTestActivity = (PrepareNetworkSpeedTestActivity) notAvailableWifiDialogFragment.getActivity();
                // A fragment already detached from its activity returns null here, and then the
                // click does nothing.
                if (prepareNetworkSpeedTestActivity != null) {
                    notAvailableWifiDialogFragment.dismissSafely(prepareNetworkSpeedTestActivity);
                    prepareNetworkSpeedTestActivity.finish();
                    return;
                }
                return;
        }
    }
}
