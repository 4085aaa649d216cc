package u80;

import android.content.Context;

import usage.NetworkUsageUtils;

/** Whether the user has switched the notification cleaner on. */
public final class NotificationAccessChecker {
    private NotificationAccessChecker() {
    }

    public static boolean isEnabled(Context context) {
        return NetworkUsageUtils.isEnabled(context);
    }
}
