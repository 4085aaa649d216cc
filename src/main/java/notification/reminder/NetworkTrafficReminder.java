/*
 * Posts a network-traffic check notification. It must pass IntervalReminder's checks, and it then
 * pauses for one day after the time stored under last_network_traffic_scan_time in the
 * network_traffic preferences. Whether it is enabled comes from the local
 * remind_network_traffic_enabled preference, which falls back to a remote-config flag that
 * defaults to false. The type therefore stays off until one of these two turns it on. Its last
 * reminder time is kept under last_remind_network_traffic.
 */
package notification.reminder;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.Html;
import android.text.Spanned;

import antivirus.security.clean.master.battery.ora.R;

import app.remoteconfig2.RemoteConfigController;
import notification.model.NotificationContent;

public final class NetworkTrafficReminder extends IntervalReminder {

    public NetworkTrafficReminder(Context context, boolean cancelPrevious) {
        super(context, cancelPrevious);
    }

    @Override
    public final boolean shouldRemind() {
        // A false from the base check (switch off, too soon after install, or interval not yet
        // passed) ends here without logging.
        boolean shouldRemind = super.shouldRemind();
        if (!shouldRemind) {
            return false;
        }

        long nowTime = System.currentTimeMillis();
        long lastNetworkTrafficTime = getLastNetworkTrafficTime();
        long intervalOfLastNetworkTrafficTime = nowTime - lastNetworkTrafficTime;
        long maxInterval = 24 * 60 * 60 * 1000;
        // Example: a scan 23 hours ago gives 82800000 ms, under 86400000, so it blocks, while a
        // scan 25 hours ago does not. A stored 0 or a future time passes.
        if (intervalOfLastNetworkTrafficTime > 0 && intervalOfLastNetworkTrafficTime < maxInterval) {
            // do not remind in a short time, for 1 day.
            return false;
        }
        return true;
    }

    @Override
    public final NotificationContent createContent() {
        Context context = this.context;
        Resources resources = context.getResources();
        // The title resource holds HTML markup, hence the Spanned.
        Spanned title = Html.fromHtml(resources.getString(R.string.notification_title_network_traffic));
        String desc = context.getString(R.string.notification_desc_network_traffic);

        NotificationContent notificationContent = new NotificationContent(desc, title);
        String buttonText = context.getString(R.string.btn_notification_check);
        notificationContent.buttonText = buttonText;
        notificationContent.icon = R.drawable.keep_img_notification_network_traffic_logo;
        notificationContent.smallIcon = R.drawable.keep_ic_notification_network_traffic_small;
        notificationContent.tag = "network_traffic";
        return notificationContent;
    }

    @Override
    public final String getTypeName() {
        return "NetworkTraffic";
    }

    @Override
    public final int getNotificationId() {
        return 230406;
    }

    @Override
    public final boolean isEnabled() {
        boolean defaultValue = RemoteConfigController.getInstance().getBoolean("notify", "IsNetworkTrafficNotificationEnabled", false);
        SharedPreferences preferences = context.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
        // The stored preference overrides remote config once written; a missing key falls back to
        // the remote value.
        boolean result = preferences == null ? defaultValue : preferences.getBoolean("remind_network_traffic_enabled", defaultValue);
        return result;
    }

    @Override
    public final void setLastRemindTime(long time) {
        SharedPreferences preferences = context.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences == null ? null : preferences.edit();
        if (editor == null) {
            return;
        }
        // Stored by recordRemind after a successful post; the next shouldRemind measures the
        // interval from this time.
        editor.putLong("last_remind_network_traffic", time);
        editor.apply();
    }

    @Override
    public final long getLastRemindTime() {
        SharedPreferences preferences = context.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
        // Returns 0 when unset, which lets the first reminder through the interval check.
        long result = preferences == null ? 0L : preferences.getLong("last_remind_network_traffic", 0L);
        return result;
    }

    private long getLastNetworkTrafficTime() {
        SharedPreferences preferences = context.getSharedPreferences("network_traffic", Context.MODE_PRIVATE);
        long result = preferences == null ? 0 : preferences.getLong("last_network_traffic_scan_time", 0L);
        return result;
    }
}
