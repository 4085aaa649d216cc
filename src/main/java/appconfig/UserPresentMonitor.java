/*
 * Counts device unlocks and stamps the last one in the "main" preferences. The inner receiver
 * belongs to a monitor and writes through that monitor's application context; each USER_PRESENT
 * broadcast adds one to "user_present_count" and sets "last_user_present_time" to now.
 */
package appconfig;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.core.ThLogger;

/** Notes each time the user unlocks the device (USER_PRESENT): the count and the last time. */
public final class UserPresentMonitor {
    public static final ThLogger logger = new ThLogger("UserPresentMonitor");
    public static volatile UserPresentMonitor instance;

    public final Context context;

    public UserPresentMonitor(Context context) {
        // Keeps the application context, so a monitor made from an activity does not hold on to
        // that activity.
        this.context = context.getApplicationContext();
    }

    public final class UserPresentReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context receiverContext, Intent intent) {
            if (!"android.intent.action.USER_PRESENT".equals(intent.getAction())) {
                return;
            }
            logger.debug("==> onUserPresent");
            SharedPreferences prefs = context.getSharedPreferences("main", Context.MODE_PRIVATE);
            if (prefs != null) {
                // A missing count reads as 0, so the first unlock stores 1.
                prefs.edit()
                        .putInt("user_present_count", prefs.getInt("user_present_count", 0) + 1)
                        .putLong("last_user_present_time", System.currentTimeMillis())
                        .apply();
            }
        }
    }
}
