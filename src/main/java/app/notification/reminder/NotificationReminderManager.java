/*
 * Decides when reminder notifications are sent and records the outcome. A lazily created singleton
 * holds the application context and an in-memory list of the most recently shown reminder ids.
 * sendRandomRemind requires the agreement flag and a remote-config interval since
 * "last_remind_time", unless it is told to ignore the interval or "always_notify_remind" is set.
 * It then picks one eligible reminder at random, stores the send time and cancels the oldest of
 * the tracked notifications. sendBatteryInfoNotification uses its own throttle key and the static
 * sendIfAllowed gate.
 */
package app.notification.reminder;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import app.core.ThLogger;
import app.remoteconfig2.RemoteConfigController;
import app.util.NullSafeCollections;

import notification.reminder.ElviFenReminder;
import notification.reminder.BatteryInfoReminder;
import notification.reminder.QuanoNexReminder;
import notification.reminder.MireRiaReminder;
import notification.reminder.NetworkTrafficReminder;
import notification.reminder.NotificationReminder;
import notification.reminder.JalriViaReminder;
import notification.reminder.GarveVelReminder;
import notification.reminder.Reminder;
import notification.reminder.CacheReminder;
import notification.reminder.AppUnusedReminder;
import notification.reminder.MemoryBoostReminder;
import notification.reminder.WifiSecurityReminder;
import notification.reminder.ScreenTimeReminder;
import notification.reminder.BatteryOptimizeReminder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.Objects;
import java.util.Random;

/**
 * Class for the notification remind
 */
public final class NotificationReminderManager {

    public static final ThLogger logger = ThLogger.forClass(NotificationReminderManager.class);

    /**
     * Only the application context is stored, so the static instance does not hold an activity
     * alive.
     */
    @SuppressLint("StaticFieldLeak")
    public static volatile NotificationReminderManager instance;

    /**
     * Double-checked locking on a volatile field creates one instance. The context passed on later
     * calls is ignored.
     */
    public static NotificationReminderManager getInstance(Context context) {
        if (instance == null) {
            synchronized (NotificationReminderManager.class) {
                if (instance == null) {
                    instance = new NotificationReminderManager(context);
                }
            }
        }
        return instance;
    }

    public final Context context;
    /**
     * This list is held only in memory, so it starts empty in each process and forgets
     * notifications shown earlier.
     */
    public final LinkedList<Integer> recentNotificationIds;

    public NotificationReminderManager(Context context) {
        this.recentNotificationIds = new LinkedList<>();
        this.context = context.getApplicationContext();
    }

    public final void cancelNotification(int notificationId) {
        NotificationManager notificationManager =
                (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel(notificationId);
        }
    }

    public final void sendBatteryInfoNotification(int showType) {
        logger.debug("==> sendBatteryInfoNotification, type: " + showType);

        // Synchronizing on the manager keeps two concurrent calls from both passing the interval
        // check before the timestamp is written.
        synchronized (this) {
            SharedPreferences prefs = context.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
            // A missing value reads as -1, so now - (-1) exceeds any interval and the first call
            // is never throttled.
            long lastNotificationTime = prefs != null ? prefs.getLong("last_send_target_specific_notification_time", -1) : -1;
            // The interval defaults to 3,600,000 ms, or one hour, when remote config has no value.
            long interval = RemoteConfigController.getInstance().getLong(3600000L, "app", "TargetSpecificNotificationInterval");
            long now = System.currentTimeMillis();
            if (now - lastNotificationTime > interval) {
                BatteryInfoReminder reminder = new BatteryInfoReminder(context, showType);
                boolean notified = sendIfAllowed(reminder);
                if (notified) {
                    prefs = context.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs == null ? null : prefs.edit();
                    if (editor != null) {
                        // The time stored is the one captured before sending, and it is written
                        // only when a notification actually went out.
                        editor.putLong("last_send_target_specific_notification_time", now);
                        editor.apply();
                    }
                }
            }
        }
    }

    /**
     * Returns false without recording anything when shouldRemind fails. Otherwise the send result,
     * true or false, is always recorded.
     */
    public static boolean sendIfAllowed(NotificationReminder notificationReminder) {
        boolean allowed = false;
        if (notificationReminder.shouldRemind()) {
            allowed = notificationReminder.notifyIfAllowed();
            notificationReminder.recordRemind(allowed);
        }
        return allowed;
    }

    /**
     * Picks a random reminder whose show condition is met and sends it if allowed
     *
     * @param ignoreShowCondition whether to ignore the interval since the last remind
     */
    public final void sendRandomRemind(boolean ignoreShowCondition) {
        Context context = this.context;
        SharedPreferences mainPreferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        // Nothing is sent until the agreement flag is set.
        boolean isAgreementAgreed = mainPreferences != null && mainPreferences.getBoolean("is_agreement_agreed", false);
        if (!isAgreementAgreed) {
            return;
        }
        ArrayList<Reminder> reminders = new ArrayList<>();
        long now = System.currentTimeMillis();
        SharedPreferences reminderPreferences = context.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
        // A missing "last_remind_time" gives now + 1, which is never below the interval, so the
        // first remind is not throttled.
        long sinceLastRemind = now
                - (reminderPreferences != null ? reminderPreferences.getLong("last_remind_time", -1L) : -1L);
        // The default interval is 10,800,000 ms, or three hours.
        long remindInterval = RemoteConfigController.getInstance().getLong(10800000L, "app", "NotificationRemindInterval");
        boolean skipReminders = false;
        // For example, with a remind one hour ago and a three-hour interval, the call is skipped
        // unless the call ignores the interval or "always_notify_remind" is set. A negative gap,
        // where the stored time is later than now, is not throttled.
        if (!ignoreShowCondition && sinceLastRemind > 0 && sinceLastRemind < remindInterval) {
            mainPreferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
            boolean alwaysShowRemind = mainPreferences != null && mainPreferences.getBoolean("always_notify_remind", false);
            if (!alwaysShowRemind) {
                logger.debug("Less than interval since last notification remind, interval: " + remindInterval);
                skipReminders = true;
            }
        }
        // When skipped, the list stays empty, so no reminder is chosen further down.
        if (!skipReminders) {
            reminders.addAll(Arrays.asList(
                    new MireRiaReminder(context, true),
                    new ElviFenReminder(context, true),
                    new CacheReminder(context, true),
                    new AppUnusedReminder(context, true),
                    new NetworkTrafficReminder(context, true),
                    new MemoryBoostReminder(context, true),
                    new WifiSecurityReminder(context, true),
                    new JalriViaReminder(context, true),
                    new ScreenTimeReminder(context, true),
                    new BatteryOptimizeReminder(context, true),
                    new QuanoNexReminder(context, true),
                    new GarveVelReminder(context, true)
            ));
        }
        // Random
        Collections.shuffle(reminders);
        // Show condition
        ArrayList<Reminder> availableReminders = new ArrayList<>();
        if (NullSafeCollections.isNotEmpty(reminders)) {
            for (Reminder reminder : reminders) {
                if (reminder.shouldRemind()) {
                    availableReminders.add(reminder);
                }
            }
        }
        // The random pick comes only from reminders whose shouldRemind passed. The shuffle matters
        // for the fallback, where "always_notify_remind" takes the first shuffled reminder even
        // though its condition failed; notifyIfAllowed still decides whether it is shown.
        Reminder finalReminder;
        if (availableReminders.isEmpty()) {
            mainPreferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
            boolean alwaysShowRemind = mainPreferences != null && mainPreferences.getBoolean("always_notify_remind", false);
            if (alwaysShowRemind) {
                logger.debug("Always show remind, pick one");
                finalReminder = reminders.stream().findFirst().orElse(null);
            } else {
                finalReminder = null;
            }
        } else {
            finalReminder = availableReminders.get(new Random().nextInt(availableReminders.size()));
        }
        if (finalReminder != null) {
            logger.debug("Random choose : ".concat(finalReminder.getTypeName()));
            boolean hasNotified = finalReminder.notifyIfAllowed();
            finalReminder.recordRemind(hasNotified);
            if (hasNotified) {
                logger.debug("Send notification remind, type: " + finalReminder);
                long remindTime = System.currentTimeMillis();
                SharedPreferences prefs = context.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs == null ? null : prefs.edit();
                if (editor != null) {
                    editor.putLong("last_remind_time", remindTime);
                    editor.apply();
                }
                // Keep at most two reminder notifications shown, dismiss the oldest one
                LinkedList<Integer> recently = recentNotificationIds;
                // Example: with [A, B] tracked and C sent, A is polled and cancelled, and the list
                // becomes [B, C]. If A is sent again, A is polled but not cancelled, and the list
                // becomes [B, A].
                if (recently.size() >= 2) {
                    Integer removed = recently.poll();
                    if (!Objects.equals(removed, Integer.valueOf(finalReminder.getNotificationId()))) {
                        logger.debug("Dismiss notification for : " + removed);
                        cancelNotification(removed);
                    }
                }
                // Removing before appending keeps each id at most once and moves a resent id to
                // the newest position.
                recently.remove(Integer.valueOf(finalReminder.getNotificationId()));
                recently.add(finalReminder.getNotificationId());
            }
        }
    }
}
