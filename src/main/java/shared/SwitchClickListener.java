package shared;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.update.UpdateController;
import app.update.UpdateDialog;

/**
 * A click listener chosen by kind. Kind 4: the update dialog's "Skip" button. The offered version
 * is recorded as skipped (the main screen then offers only a higher one) and the dialog closes.
 */
public final class SwitchClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public SwitchClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        UpdateDialog dialog = (UpdateDialog) target;
        UpdateController controller = UpdateController.getInstance();
        if (controller.latestVersionInfo != null && controller.context != null) {
            controller.dataLogger.putLong(controller.context, "SkippedLatestVersionCode",
                    controller.latestVersionInfo.latestVersionCode);
        }
        FragmentActivity activity = dialog.getActivity();
        if (activity != null) {
            dialog.dismissSafely(activity);
        }
    }
}
