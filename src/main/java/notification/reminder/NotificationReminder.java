/*
 * Base for every reminder type: shouldRemind defaults to the enabled switch, and notifyIfAllowed
 * does the posting that all subclasses share. Posting runs in a fixed order. It returns early if
 * the user has turned notifications off, then optionally cancels the previous notification with
 * the same id, builds content from the subclass, and registers the reminder channels on Android O
 * and later. It posts only if the notification permission check returns 0. A successful post may
 * be repeated on a delay, and it is reported to analytics with the type name.
 */
package notification.reminder;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import antivirus.security.clean.master.battery.ora.R;

import app.channel.ChannelInitializer;
import app.core.ThLogger;
import app.lifecycle.Analytics;
import app.notification.defaults.ChannelDefaults;
import app.notification.reminder.ChannelLockscreenHelper;
import app.notification.reminder.ImportantChannelFactory;
import app.notification.reminder.MuteImportantChannelFactory;
import app.notification.reminder.NotificationGenerator;
import app.notification.reminder.NotifyRunnable;
import app.notification.style.ChannelStyler;
import app.remoteconfig2.RemoteConfigController;
import notification.model.NotificationContent;
import w2.a0_2;
import x2.a_2;

import java.util.HashMap;

public abstract class NotificationReminder implements Reminder {

    public final Context context;
    public final boolean cancelPrevious;

    public NotificationReminder(Context context, boolean cancelPrevious) {
        // Only the application context is kept, so a reminder built from an Activity does not keep
        // that Activity referenced.
        this.context = context.getApplicationContext();
        this.cancelPrevious = cancelPrevious;
    }

    @Override
    public boolean shouldRemind() {
        boolean isTypeEnabled = isEnabled();
        return isTypeEnabled;
    }

    @Override
    public final boolean notifyIfAllowed() {
        Context context = this.context;
        if (!((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).areNotificationsEnabled()) {
            // disabled by user.
            return false;
        }
        // When cancelPrevious is set, the old notification with this type's id is removed first,
        // even if createContent later returns null and nothing new is posted.
        if (cancelPrevious) {
            int notificationId = getNotificationId();
            NotificationManager notificationManager = (NotificationManager) context.getApplicationContext()
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.cancel(notificationId);
            }
        }

        NotificationContent notificationContent = createContent();
        boolean result = false;
        // A null from createContent, such as for an unknown battery state, skips posting and
        // analytics, and the method returns false.
        if (notificationContent != null) {
            int notificationId = getNotificationId();
            int notifyTimes = (int) RemoteConfigController.getInstance().getLongValue(1L, "app", "NotifyTimes");
            ThLogger logger = NotificationGenerator.logger;
            logger.debug("==> notify, notificationId: " + notificationId + ",  times: " + notifyTimes);
            int sdkInt = Build.VERSION.SDK_INT;
            // Notification channels are required since Android O.
            if (sdkInt >= Build.VERSION_CODES.O) {
                a0_2 managerCompat = new a0_2(context);
                ChannelInitializer.prepare();
                // Both channels are built from the same channel name string; the second one is the
                // muted variant, with a vibration pattern of a single 0 ms entry.
                NotificationChannel channel = ImportantChannelFactory.createImportantChannel(context.getString(R.string.channel_name_optimize_reminder));
                ChannelLockscreenHelper.setPrivateLockscreenVisibility(channel);
                if (sdkInt >= Build.VERSION_CODES.O) {
                    a0_2.a_2.a(managerCompat.b_4, channel);
                }
            }
            if (sdkInt >= Build.VERSION_CODES.O) {
                a0_2 managerCompat = new a0_2(context);
                ChannelInitializer.prepare();
                NotificationChannel channel = MuteImportantChannelFactory.createMuteImportantChannel(context.getString(R.string.channel_name_optimize_reminder));
                ChannelStyler.apply(channel);
                ChannelDefaults.apply(channel);
                channel.setVibrationPattern(new long[]{0L});
                if (sdkInt >= Build.VERSION_CODES.O) {
                    a0_2.a_2.a(managerCompat.b_4, channel);
                }
            }
            // Posts on the optimization_reminder_important channel id only when the
            // POST_NOTIFICATIONS check returns 0; otherwise result stays false and nothing is
            // reported.
            if (a_2.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0) {
                NotificationGenerator.doNotify(context.getApplicationContext(), notificationContent, notificationId,
                        "optimization_reminder_important");
                // Zero or negative configured times count as one post. Example: times of 3 with
                // the default 5000 ms give repeats at 5000 ms and 10000 ms after the first post.
                int times = Math.max(1, notifyTimes);
                if (times > 1) {
                    // Repeat the notification with a configured delay between each one.
                    Handler handler = new Handler(Looper.getMainLooper());
                    for (int i = 1; i < times; i++) {
                        long delay = RemoteConfigController.getInstance().getLongValue(5000L, "notify", "NotifyRepeatIntervalMs") * i;
                        handler.postDelayed(new NotifyRunnable(notificationId, context, notificationContent), delay);
                    }
                }
                result = true;
            }
        }
        if (result) {
            reportReminderShown();
        }
        return result;
    }

    /**
     * Types that keep this no-op store nothing after they post; notifyIfAllowed does not call
     * recordRemind itself.
     */
    @Override
    public void recordRemind(boolean result) {
        // do nothing in base type.
    }

    public void reportReminderShown() {
        Analytics analytics = Analytics.getInstance();
        HashMap<String, Object> params = new HashMap<>();
        params.put("content_type", getTypeName());
        analytics.track("notification_reminder", params);
    }

    public abstract NotificationContent createContent();

}
