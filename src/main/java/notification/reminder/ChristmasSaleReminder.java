/*
 * Posts a seasonal sale notification that is gated by a remote-config flag, true by default, and
 * is skipped for users who are ad-free. It extends NotificationReminder directly, so this class
 * stores no last-remind time and keeps no interval between reminders.
 */
package notification.reminder;

import android.content.Context;
import android.content.res.Resources;

import antivirus.security.clean.master.battery.ora.R;

import app.remoteconfig2.RemoteConfigController;
import x40.AdFreeChecker;
import notification.model.NotificationContent;

public final class ChristmasSaleReminder extends NotificationReminder {

    public ChristmasSaleReminder(Context context, boolean cancelPrevious) {
        super(context, cancelPrevious);
    }

    @Override
    public final boolean shouldRemind() {
        if (!isEnabled()) {
            return false;
        }
        // Users that AdFreeChecker reports as ad-free are skipped before the remote flag is read
        // again.
        if (AdFreeChecker.isAdFree()) {
            return false;
        }
        boolean defaultValue = RemoteConfigController.getInstance().getBoolean("notify", "IsChristmasSaleNotificationEnabled", true);
        return defaultValue;
    }

    @Override
    public final NotificationContent createContent() {
        Context context = this.context;
        Resources resources = context.getResources();
        String title = resources.getString(R.string.text_merry_christmas);
        String desc = resources.getString(R.string.desc_christmas_discount);

        NotificationContent notificationContent = new NotificationContent(desc, title);
        // The button text is set to an empty string here, while the other reminder types fill it
        // from a string resource.
        notificationContent.buttonText = "";
        notificationContent.icon = R.drawable.keep_ic_notification_christmas_sale;
        notificationContent.smallIcon = R.drawable.keep_ic_notification_christmas_sale_small;
        notificationContent.tag = "christmas_sale";
        return notificationContent;
    }

    @Override
    public final String getTypeName() {
        return "ChristmasSale";
    }

    @Override
    public final int getNotificationId() {
        return 220509;
    }

    @Override
    public final boolean isEnabled() {
        // The flag defaults to true, so this type stays on unless remote config turns it off.
        boolean defaultValue = RemoteConfigController.getInstance().getBoolean("notify", "IsChristmasSaleNotificationEnabled", true);
        return defaultValue;
    }

}
