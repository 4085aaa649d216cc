/*
 * Click listener that closes the notification reminder developer screen by calling finish on the
 * activity passed in at construction.
 */
package app.debug.listeners;

import android.view.View;

import ora.lib.main.ui.activity.developer.NotificationReminderDeveloperActivity;

public final class NotificationReminderFinishListener
    implements android.view.View.OnClickListener
{
    /**
     * The listener keeps this activity reachable for as long as it stays attached to a view, and
     * each click calls finish on it.
     */
    public final NotificationReminderDeveloperActivity activity;

    public NotificationReminderFinishListener(NotificationReminderDeveloperActivity notificationreminderdeveloperactivity)
    {
        activity = notificationreminderdeveloperactivity;
    }

    @Override
    public final void onClick(View view)
    {
        NotificationReminderDeveloperActivity notificationreminderdeveloperactivity = activity;
        int defaultFlag=NotificationReminderDeveloperActivity.defaultFlag;
        notificationreminderdeveloperactivity.finish();
    }
}
