package config;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;

import usage.NetworkUsageUtils;
import x80.TelsaRaDisabledEvent;
import x80.TelsaRaEnabledEvent;

/** The notification cleaner's switch, as the main screen reads it. */
public final class NotificationCleanConfig {
    private NotificationCleanConfig() {
    }

    /** Whether the user has switched the notification cleaner on. */
    public static boolean isEnabled(Context context) {
        return NetworkUsageUtils.isEnabled(context);
    }

    /** Stores the switch (prefs "notification_clean") and tells the event bus about the change. */
    public static void setEnabled(Context context, boolean enabled) {
        context.getSharedPreferences("notification_clean", Context.MODE_PRIVATE).edit()
                .putBoolean("notification_clean_enabled", enabled).apply();
        EventBus.getDefault().post(enabled ? new TelsaRaEnabledEvent() : new TelsaRaDisabledEvent());
    }
}
