package ora.lib.telsara.business;

import android.app.Notification;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import org.greenrobot.eventbus.EventBus;

import app.core.ThLogger;
import notificationdb.NotificationDatabase;
import usage.NetworkUsageRecorder;
import usage.NetworkUsageUtils;
import x80.NotificationInterceptedEvent;

/**
 * The notification cleaner's interception: while the cleaner is on, a posted notification of an
 * app whose intercept type is 1 (its switch on in the cleaner's settings) is kept in
 * notification_manage, its content intent is kept for opening it later, it is removed from the
 * status bar, and NotificationInterceptedEvent is posted so that the cleaner's list reloads.
 * Ongoing notifications and the app's own are left alone.
 */
public final class JunkNotificationInterceptor {
    private static final ThLogger LOG = new ThLogger("JunkNotificationInterceptor");

    private JunkNotificationInterceptor() {
    }

    /** Returns true when the notification was taken. */
    public static boolean intercept(NotificationListenerService service, StatusBarNotification sbn) {
        if (service == null || sbn == null) {
            return false;
        }
        Context context = service.getApplicationContext();
        String packageName = sbn.getPackageName();
        if (!NetworkUsageUtils.isEnabled(context) || sbn.isOngoing()
                || packageName == null || packageName.equals(context.getPackageName())) {
            return false;
        }
        if (getInterceptType(context, packageName) != 1) {
            return false;
        }
        Notification notification = sbn.getNotification();
        Bundle extras = notification == null ? null : notification.extras;
        CharSequence title = extras == null ? null : extras.getCharSequence(Notification.EXTRA_TITLE);
        CharSequence text = extras == null ? null : extras.getCharSequence(Notification.EXTRA_TEXT);

        ContentValues values = new ContentValues();
        values.put("package_name", packageName);
        values.put("notification_id", sbn.getId());
        values.put("title", title == null ? null : title.toString());
        values.put("content", text == null ? null : text.toString());
        values.put("post_time", sbn.getPostTime());
        values.put("ongoing", 0);
        values.put("importance", notification == null ? 0 : notification.priority);
        values.put("action_type", 0);
        NotificationDatabase.getHelper(context).getWritableDatabase().insert("notification_manage", null, values);

        if (notification != null && notification.contentIntent != null) {
            NetworkUsageRecorder.getInstance(context).pendingIntents
                    .put(packageName + "://notificationId:" + sbn.getId(), notification.contentIntent);
        }
        try {
            service.cancelNotification(sbn.getKey());
        } catch (RuntimeException e) {
            LOG.error("Failed to remove notification of " + packageName, e);
        }
        LOG.debug("Intercepted notification of " + packageName + ", id: " + sbn.getId());
        EventBus.getDefault().post(new NotificationInterceptedEvent());
        return true;
    }

    /** The app's stored intercept type; an app with no row gets the default row (type 0). */
    private static int getInterceptType(Context context, String packageName) {
        try (Cursor cursor = NotificationDatabase.getHelper(context).getReadableDatabase().query(
                "notification_clean_config", new String[]{"intercept_type"}, "package_name=?",
                new String[]{packageName}, null, null, null)) {
            if (cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
        }
        NetworkUsageRecorder.getInstance(context).addConfig(packageName);
        return 0;
    }
}
