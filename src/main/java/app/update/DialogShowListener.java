/*
 * When the update dialog is shown, reads the versionInfo parcelable from its arguments and, if
 * auto update is enabled, clicks the positive button itself.
 */
package app.update;

import android.content.DialogInterface;
import android.os.Bundle;

import com.welvelix.common.appupdate.model.LatestVersionInfo;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final UpdateDialog dialog;

    public DialogShowListener(UpdateDialog updateDialog) {
        this.dialog = updateDialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        Bundle arguments = dialog.getArguments();

        if (arguments != null) {
            LatestVersionInfo latestVersionInfo = (LatestVersionInfo) arguments.getParcelable("versionInfo");
            if (latestVersionInfo != null
                    && latestVersionInfo.autoUpdateEnabled
                    && dialog.positiveButton != null) {
                // performClick runs the same handler a user tap would, so auto update follows the
                // dialog's normal update path, including its dismissal rule.
                dialog.positiveButton.performClick();
            }
        }
    }
}
