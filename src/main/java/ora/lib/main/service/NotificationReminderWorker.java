/*
 * Defines a WorkManager job that, when run, gets the NotificationReminderManager singleton for the
 * application context, asks it for a random reminder with the argument false, and then reports
 * success whatever the reminder call did, unless that call throws.
 */
package ora.lib.main.service;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.core.ThLogger;

import app.notification.reminder.NotificationReminderManager;

public class NotificationReminderWorker extends Worker {
    public static final ThLogger logger = new ThLogger("NotificationReminderWorker");

    public NotificationReminderWorker(Context context, WorkerParameters parameters) {
        super(context, parameters);
    }

    @Override
    public final ListenableWorker.Result doWork() {
        Context context = getApplicationContext();

        NotificationReminderManager manager = NotificationReminderManager.getInstance(context);
        manager.sendRandomRemind(false);
        return new ListenableWorker.Result.Success();

    }
}
