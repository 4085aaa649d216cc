/*
 * Handles broadcasts from notification action buttons. It ignores intents that have no action or
 * no non-negative notification id. For the dismiss action it cancels that notification and sends
 * an analytics event tagged with the notification's jump-to target.
 */
package ora.lib.notificationreminder.business;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.HashMap;

import util.FileSizeFormatter;

import app.lifecycle.Analytics;

import app.core.ThLogger;

/**
 * Handle action messages in notification.
 */
public class NotificationActionReceiver extends BroadcastReceiver {

    public static final ThLogger logger = new ThLogger("NotificationActionReceiver");

    @Override
    public final void onReceive(Context context, Intent intent) {
        logger.debug("==> onReceive");

        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }

        // -1 is the fallback when the extra is absent, so any negative id counts as missing and
        // nothing is cancelled.
        int notificationId = intent.getIntExtra("key_notification_id", -1);
        if (notificationId < 0) {
            return;
        }
        String jumpTo = intent.getStringExtra("key_notification_jump_to");

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Handle the action.
        if (action.equals("notification_action_dismiss")) {
            // Cancels by the id carried in the intent, so the sender must put the same id it
            // posted the notification with.
            notificationManager.cancel(notificationId);
            logger.debug("dismiss notification: " + notificationId);

            Analytics analytics = Analytics.getInstance();
            HashMap<String, Object> params = new HashMap<>();
            params.put("to", FileSizeFormatter.orDefault(jumpTo, "null"));
            analytics.sendEvent("CLK_NotificationReminderDismissButton", params);
        }
    }
}
