/*
 * Decides whether the virus-pattern update reminder goes out when the broadcast arrives. It reads
 * a remote-config switch first, then the last check time from the "virus_scan" preferences. When
 * neither stops it, it passes a ConfigKey built from NotificationReminderManager's context to
 * sendIfAllowed.
 */
package ora.lib.antivirus.business.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.core.ThLogger;

import app.notification.reminder.NotificationReminderManager;

import reminder.ConfigKey;

import app.remoteconfig2.RemoteConfigController;

/**
 * Handles the virus pattern update reminder broadcast; skipped when disabled remotely
 * or when the pattern was checked within the last 12 hours.
 */
public class AntivirusPatternUpdateNotificationReceiver extends BroadcastReceiver {
    public static final ThLogger LOG = new ThLogger("AntivirusPatternUpdateNotificationReceiver");

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }

        LOG.debug("==> onReceive");

        // The switch is read first, so a disabled reminder never touches preferences.
        boolean isVirusPatternUpdateEnabled = RemoteConfigController.getInstance().getBoolean("app", "IsVirusPatternUpdateEnabled", true);
        if (!isVirusPatternUpdateEnabled) {
            LOG.debug("Virus pattern update not enabled");
            return;
        }

        long now = System.currentTimeMillis();
        // Stays 0 when no check was ever stored, so now - 0 is far above 12 hours and the reminder
        // is not skipped.
        long lastCheckTime = 0L;

        SharedPreferences preferences = context.getSharedPreferences("virus_scan", Context.MODE_PRIVATE);
        if (preferences != null) {
            lastCheckTime = preferences.getLong("last_check_virus_pattern_update_time", 0L);
        }

        // 12*(60*60*1000) = 43,200,000 ms: a check 5 hours ago skips the reminder, while one 13
        // hours ago lets it go. A stored time ahead of now fails the first test and does not block
        // it.
        if (now > lastCheckTime && now - lastCheckTime < 12 * (60 * 60 * 1000)) {
            LOG.debug("has checked virus pattern within 12 hours, no need to notify");
            return;
        }

        NotificationReminderManager notificationReminderMgr = NotificationReminderManager.getInstance(context);
        // Reached only when the switch is on and no check falls within the last 12 hours.
        NotificationReminderManager.sendIfAllowed(new ConfigKey(notificationReminderMgr.context, true));
    }
}
