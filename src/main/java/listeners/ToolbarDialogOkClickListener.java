package listeners;

import android.content.DialogInterface;

import ora.lib.applock.ui.activity.AppLockMainActivity;

/** OK of the "toolbar started" dialog of the app lock main screen: closes it. */
public final class ToolbarDialogOkClickListener implements DialogInterface.OnClickListener {
    public final AppLockMainActivity.ToolbarStartedDialog dialog;

    public ToolbarDialogOkClickListener(AppLockMainActivity.ToolbarStartedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialog.dismissSafely(dialog.getActivity());
    }
}
