package actions;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import app.notification.reminder.ReminderSettings;

/**
 * Positive button of the junk-clean reminder's "disable" dialog: turns the junk clean reminder
 * off and closes the reminder screen.
 */
public final class DialogClickDispatcher implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public DialogClickDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Fragment fragment = (Fragment) target;
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        ReminderSettings.reminderPrefs.putBoolean(activity, "remind_junk_clean_enabled", false);
        activity.finish();
    }
}
