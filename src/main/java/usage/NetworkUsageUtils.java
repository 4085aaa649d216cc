package usage;

import android.content.Context;
import android.content.SharedPreferences;

/** Whether the notification cleaner is on, and whether it has kept anything yet. */
public final class NetworkUsageUtils {
    private NetworkUsageUtils() {
    }

    /** The user's switch of the notification cleaner (prefs "notification_clean"). */
    public static boolean isEnabled(Context context) {
        if (context == null) {
            return false;
        }
        SharedPreferences sp = context.getSharedPreferences("notification_clean", Context.MODE_PRIVATE);
        return sp != null && sp.getBoolean("notification_clean_enabled", false);
    }

    /** Whether a usage record exists: a non-null record that is not an empty collection or map. */
    public static boolean hasUsageRecord(Object record) {
        if (record == null) {
            return false;
        }
        if (record instanceof java.util.Collection) {
            return !((java.util.Collection<?>) record).isEmpty();
        }
        if (record instanceof java.util.Map) {
            return !((java.util.Map<?, ?>) record).isEmpty();
        }
        return true;
    }
}
