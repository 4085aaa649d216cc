/*
 * Builds and posts one reminder notification from a NotificationContent. doNotify assembles a tap
 * intent to LandingActivity, a dismiss broadcast to NotificationActionReceiver and two custom
 * views from buildRemoteViews. It then posts them under the caller's id and channel, but only when
 * POST_NOTIFICATIONS is granted. buildRemoteViews fills one layout's title, body, icons and action
 * button from the content and hides the parts that are empty. The caller chooses the channel id,
 * and the mute id only changes the result below Android O.
 */
package app.notification.reminder;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import antivirus.security.clean.master.battery.ora.R;

import app.core.ThLogger;
import app.remoteconfig2.RemoteConfigController;

import java.util.Random;

import notification.model.NotificationContent;

import ora.lib.main.ui.activity.LandingActivity;
import ora.lib.notificationreminder.business.NotificationActionReceiver;

import w2.a0_2;
import w2.w_2;

public final class NotificationGenerator {

    public static final ThLogger logger = new ThLogger("NotificationGenerator");

    public static void doNotify(Context context, NotificationContent info, int notificationId, String channelId) {
        logger.debug("==> doNotify, channelId: " + channelId + ", notificationId: " + notificationId);

        // The tap opens LandingActivity with action "jump_feature", and the content's tag goes in
        // "to_feature" so the feature to open can be found; "params" is added only when present.
        Intent notificationIntent = new Intent(context.getApplicationContext(), LandingActivity.class);
        notificationIntent.setAction("jump_feature");
        notificationIntent.putExtra("from_ui", "Notification");
        notificationIntent.putExtra("to_feature", info.tag);
        if (info.params != null) {
            notificationIntent.putExtra("params", info.params);
        }

        // PendingIntents differ only by request code and intent identity, not extras, and every
        // tap intent here shares the same action and component. A random request code keeps an
        // older notification's extras from being overwritten through FLAG_UPDATE_CURRENT.
        // FLAG_IMMUTABLE also meets the mutability flag that recent Android versions require.
        PendingIntent pendingIntent = PendingIntent.getActivity(context.getApplicationContext(),
                new Random().nextInt(),
                notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        w_2 builder = new w_2(context.getApplicationContext(), channelId);
        // Title and text
        builder.e = w_2.b(info.title);
        builder.f = w_2.b(info.content);
        // Small icon
        builder.w.icon = info.smallIcon;
        builder.g = pendingIntent;
        // Auto cancel
        builder.c(16, true);
        // High priority, public visibility
        builder.j = 1;
        builder.q = 1;
        builder.p = ContextCompat.getColor(context, antivirus.security.clean.master.battery.ora.R.color.colorPrimary);
        builder.m = "group://" + notificationId;
        // Timestamp one year ahead, not shown
        builder.w.when = System.currentTimeMillis() + 31536000000L;
        // The one-year offset used just above is 365 × 86,400,000 ms = 31,536,000,000 ms.
        builder.k = false;

        // Channels only exist from Android O, so on older devices the mute channel id alone cannot
        // silence anything, and sound and vibration are cleared on this notification instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && "optimization_reminder_important_mute2".equals(channelId)) {
            // No sound and no vibration
            builder.e(null);
            Notification mutedNotification = builder.w;
            // A pattern whose only entry is a zero initial delay has no vibrate segment, and
            // defaults 0 clears the default sound, vibration and light flags.
            mutedNotification.vibrate = new long[]{0L};
            mutedNotification.defaults = 0;
        }

        // Both layouts get the same content, and only the expanded one receives the "later" button
        // binding below.
        RemoteViews remoteViews = buildRemoteViews(R.layout.keep_notification_reminder, context, info);
        RemoteViews expendedRemoteViews = buildRemoteViews(R.layout.keep_notification_reminder_expanded, context, info);
        String notificationJumpTo = info.tag;

        Intent cancelIntent = new Intent(context, NotificationActionReceiver.class);
        cancelIntent.setAction("notification_action_dismiss");
        // The receiver gets the id to dismiss and the feature tag the notification pointed to.
        cancelIntent.putExtra("key_notification_id", notificationId);
        cancelIntent.putExtra("key_notification_jump_to", notificationJumpTo);

        // Using the notification id as request code gives each id its own dismiss intent, and
        // reposting the same id refreshes that intent's extras.
        PendingIntent cancelPendingIntent = PendingIntent.getBroadcast(context,
                notificationId, cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        expendedRemoteViews.setOnClickPendingIntent(R.id.btn_later, cancelPendingIntent);

        // Collapsed, expanded and heads-up views
        builder.r = remoteViews;
        builder.s = expendedRemoteViews;
        builder.t = expendedRemoteViews;

        a0_2 notificationManagerCompat = new a0_2(context);
        // Without the permission the method returns without posting anything and without logging.
        if (ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
            Notification notification = builder.a();
            // When the built notification's extras set "android.support.useSideChannel", the
            // notification is queued as message 0 with the package name, id and notification, and
            // any system copy under this id is cancelled. Otherwise it is posted directly.
            if (notification.extras != null && notification.extras.getBoolean("android.support.useSideChannel")) {
                // Deliver through the side channel and cancel the system notification
                a0_2.b_2 task = new a0_2.b_2(context.getPackageName(),
                        notificationId, notification);
                // The shared lock makes the lazy creation of the static handler object happen once
                // across threads.
                synchronized (a0_2.f) {
                    if (a0_2.g == null) {
                        a0_2.g = new a0_2.d_2(context.getApplicationContext());
                    }
                    a0_2.g.b.obtainMessage(0, task).sendToTarget();
                }
                notificationManagerCompat.b_4.cancel(null, notificationId);
            } else {
                // The tag is null, so posting again with the same id replaces the earlier
                // notification.
                notificationManagerCompat.b_4.notify(null, notificationId,
                        notification);
            }
        }
    }

    /**
     * Each text view is filled only when non-empty and otherwise set to GONE. A bitmap icon takes
     * precedence over the resource icon, and the sub-icon is set only from a bitmap. The action
     * container is hidden when there is no button text.
     */
    public static RemoteViews buildRemoteViews(int layoutResId, Context context, NotificationContent info) {
        String packageName = context.getApplicationContext().getPackageName();
        RemoteViews remoteViews = new RemoteViews(packageName, layoutResId);
        CharSequence notificationTitle = info.title;
        CharSequence notificationBody = info.content;
        if (!TextUtils.isEmpty(notificationTitle)) {
            remoteViews.setTextViewText(R.id.tv_title, notificationTitle);
        } else {
            remoteViews.setViewVisibility(R.id.tv_title, View.GONE);
        }
        if (!TextUtils.isEmpty(notificationBody)) {
            remoteViews.setTextViewText(R.id.tv_content, notificationBody);
        } else {
            remoteViews.setViewVisibility(R.id.tv_content, View.GONE);
        }
        if (info.iconBitmap != null) {
            remoteViews.setImageViewBitmap(R.id.iv_logo, info.iconBitmap);
        } else {
            remoteViews.setImageViewResource(R.id.iv_logo, info.icon);
        }
        if (info.subIconBitmap != null) {
            remoteViews.setImageViewBitmap(R.id.iv_sub_logo, info.subIconBitmap);
        }
        if (TextUtils.isEmpty(info.buttonText)) {
            remoteViews.setViewVisibility(R.id.fl_action, View.GONE);
        } else {
            remoteViews.setTextViewText(R.id.btn_action, info.buttonText);
        }
        // The icon frame is always visible below Android 12 (S). From S on, it is hidden only when
        // remote config "ShowIconInRemindNotification" is false, and that flag defaults to true.
        // For example, SDK 30 stays visible, while SDK 31 with the flag false becomes GONE.
        int visibility = View.VISIBLE;
        if (!(Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                || RemoteConfigController.getInstance().getBoolean("notify", "ShowIconInRemindNotification", true))
        ) {
            visibility = View.GONE;
        }
        remoteViews.setViewVisibility(R.id.fl_icon, visibility);
        return remoteViews;
    }
}
