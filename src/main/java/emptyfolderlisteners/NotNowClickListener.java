package emptyfolderlisteners;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import ora.lib.emptyfolder.ui.activity.EmptyFolderSettingsActivity;

/**
 * "Not now" of the empty folder settings' permission dialog: closes the dialog and, as a refusal
 * does, turns the Android folder scan off again on the settings screen.
 */
public final class NotNowClickListener implements View.OnClickListener {
    public final DialogFragment dialog;

    public NotNowClickListener(DialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        FragmentActivity activity = dialog.getActivity();
        dialog.dismissAllowingStateLoss();
        if (activity != null) {
            ((EmptyFolderSettingsActivity) activity).onActivityResult(43, Activity.RESULT_CANCELED, null);
        }
    }
}
