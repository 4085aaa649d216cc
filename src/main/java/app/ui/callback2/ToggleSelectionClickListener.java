/*
 * Each click flips whether the viewer's current file is in the photo group's selected set, then
 * calls updateSelectState to refresh the view.
 */
package app.ui.callback2;

import android.view.View;

import ora.lib.whatsappcleaner.ui.activity.WhatsAppCleanerImageViewActivity;

public final class ToggleSelectionClickListener implements View.OnClickListener {
    public final WhatsAppCleanerImageViewActivity activity;

    public ToggleSelectionClickListener(WhatsAppCleanerImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        WhatsAppCleanerImageViewActivity activity = this.activity;
        // Membership is tested with contains, so the toggle depends on the file info's equality.
        // Two clicks restore the original state.
        if (activity.photoGroup.selectedFiles.contains(activity.currentFileInfo)) {
            activity.photoGroup.selectedFiles.remove(activity.currentFileInfo);
        } else {
            activity.photoGroup.selectedFiles.add(activity.currentFileInfo);
        }
        activity.updateSelectState();
    }
}
