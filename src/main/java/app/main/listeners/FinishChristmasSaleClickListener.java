/*
 * Closes the whole Christmas sale activity when a button of the exit discount dialog is clicked,
 * whatever button index arrives.
 */
package app.main.listeners;

import android.content.DialogInterface;

import ora.lib.main.ui.activity.ChristmasSaleActivity;

public final class FinishChristmasSaleClickListener implements DialogInterface.OnClickListener {
    public final ChristmasSaleActivity.ExitDiscountDialogFragment fragment;

    /**
     * The cast in onClick needs the fragment to be attached to a ChristmasSaleActivity at click
     * time.
     */
    public FinishChristmasSaleClickListener(ChristmasSaleActivity.ExitDiscountDialogFragment exitDiscountDialogFragment) {
        this.fragment = exitDiscountDialogFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ((ChristmasSaleActivity) this.fragment.getActivity()).finish();
    }
}
