/*
 * Opens the clean confirmation from the main screenshot screen. It reads the adapter's current
 * selection, adds up the byte sizes of the selected screenshots, and passes the count and the
 * total to a ConfirmCleanDialogFragment through its arguments bundle.
 */
package screenshotlisteners;

import android.os.Bundle;
import android.view.View;

import java.util.Set;

import ora.lib.calvovia.model.Screenshot;
import ora.lib.calvovia.ui.activity.ScreenshotMainActivity;

/** The clean button: asks to confirm cleaning the selected screenshots (nothing when none is selected). */
public final class CleanButtonClickListener implements View.OnClickListener {
    public final ScreenshotMainActivity activity;

    public CleanButtonClickListener(ScreenshotMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Set<Screenshot> selected = activity.adapter.getSelectedScreenshots();
        if (selected.isEmpty()) {
            return;
        }
        // The sizes are summed as a long. For example, screenshots of 3,000,000 and 2,500,000
        // bytes store 5,500,000 under the key "size".
        long size = 0;
        for (Screenshot screenshot : selected) {
            size += screenshot.size;
        }
        Bundle arguments = new Bundle();
        arguments.putInt("count", selected.size());
        arguments.putLong("size", size);
        ScreenshotMainActivity.ConfirmCleanDialogFragment dialog = new ScreenshotMainActivity.ConfirmCleanDialogFragment();
        dialog.setArguments(arguments);
        dialog.showSafely(activity, "ConfirmCleanDialogFragment");
    }
}
