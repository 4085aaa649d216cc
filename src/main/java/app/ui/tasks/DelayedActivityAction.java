package app.ui.tasks;

import android.app.Activity;

import antivirus.security.clean.master.battery.ora.R;
import com.welvelix.common.permissionguide.activity.CommonGuideDialogActivity;

/**
 * A step run shortly after a system settings screen was opened, chosen by kind. Kind 3 (Samsung's
 * "never sleeping apps" list): shows the guide that tells the user to add this app there.
 */
public final class DelayedActivityAction implements Runnable {
    public final Activity activity;
    public final int kind;

    public DelayedActivityAction(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        CommonGuideDialogActivity.launchWithMessage(activity,
                activity.getString(R.string.dialog_msg_find_and_enable, activity.getString(R.string.app_name)));
    }
}
