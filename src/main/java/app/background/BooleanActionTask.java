/*
 * Asks the NotificationReminderManager for the stored context to send a random reminder with the
 * stored flag; PushMessageHandler posts it to the main thread with the push's high-priority flag.
 */
package app.background;

import android.content.Context;

import app.notification.reminder.NotificationReminderManager;

public final class BooleanActionTask implements Runnable {
    public final boolean enabled;
    public final Context context;

    public BooleanActionTask(Context context, boolean enabled) {
        this.context = context;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        boolean enabled = this.enabled;
        NotificationReminderManager.getInstance(this.context).sendRandomRemind(enabled);
    }
}
