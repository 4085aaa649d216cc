/*
 * Broadcast receiver for the app diary reminder. When the daily report setting is on, it runs an
 * antivirus scan and then hands an app diary reminder to
 * NotificationReminderManager.sendIfAllowed.
 */
package ora.lib.appdiary.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import diary.AntivirusScanner;

import app.core.ThLogger;

import app.notification.reminder.NotificationReminderManager;

import preferences.ReportSettings;

import notification.reminder.AppDiaryReminder;

public class AppDiaryNotificationReceiver extends BroadcastReceiver {
    public static final ThLogger LOG = new ThLogger("AppDiaryNotificationReceiver");

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A null intent is ignored before any logging or work is done.
        if (intent == null) return;
        LOG.debug("==> onReceive");

        // Check is report enabled
        if (!ReportSettings.isDailyReportEnabled(context)) {
            LOG.debug("daily report not enabled");
            return;
        }

        // Scan
        AntivirusScanner.getInstance(context).runScan();

        // Send Notification
        NotificationReminderManager manager = NotificationReminderManager.getInstance(context);
        NotificationReminderManager.sendIfAllowed(new AppDiaryReminder(manager.context, true));
    }
}
