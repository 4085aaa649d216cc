/*
 * Opens the recycle bin's confirm-delete dialog when delete-permanently is clicked, but only when
 * ColorUtils.isNullOrEmpty returns false for the adapter's selected items. Otherwise the click
 * does nothing.
 */
package alvavel.ui.listener;

import android.view.View;

import ora.lib.alvavel.ui.activity.AlvaVelRecycleBinActivity;

import app.util.ColorUtils;

public final class DeletePermanentlyClickListener implements View.OnClickListener {

    public final AlvaVelRecycleBinActivity activity;

    public DeletePermanentlyClickListener(final AlvaVelRecycleBinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final AlvaVelRecycleBinActivity activity = this.activity;
        if (!ColorUtils.isNullOrEmpty(activity.mAdapter.getSelectedItems())) {
            new AlvaVelRecycleBinActivity.ConfirmDeleteDialogFragment().showSafely(activity, "ConfirmDeletePhotosPermanentlyDialogFragment");
        }
    }
}
