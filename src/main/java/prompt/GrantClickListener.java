package prompt;

import android.content.DialogInterface;
import android.content.Intent;

import ora.lib.common.ui.activity.BindNotificationDialogActivity;

/**
 * Grant button of the "bind notification" dialog (kind 1, and any other kind): opens the system
 * page for notification access. The dialog checks the outcome when it resumes.
 */
public final class GrantClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public GrantClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        BindNotificationDialogActivity.BindNotificationDialogFragment fragment =
                (BindNotificationDialogActivity.BindNotificationDialogFragment) target;
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.waitingForPermission = true;
        try {
            fragment.startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
        } catch (Exception e) {
            // No such settings page: nothing to wait for.
            fragment.waitingForPermission = false;
        }
    }
}
