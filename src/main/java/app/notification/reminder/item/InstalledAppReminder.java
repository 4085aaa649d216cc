/*
 * Builds the notification for one app and the installer it came from, and reads the antivirus
 * preferences to decide whether it may be shown.
 */
package app.notification.reminder.item;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Html;
import android.text.TextUtils;

import antivirus.security.clean.master.battery.ora.R;
import notification.model.NotificationContent;
import notification.reminder.NotificationReminder;
import utils.PackageUtils;

/**
 * Tells the user that an app came from outside the trusted stores and offers a virus scan (the
 * notification opens the antivirus). Off when the user turned off realtime protection (antivirus settings).
 */
public final class InstalledAppReminder extends NotificationReminder {
    public final String packageName;
    public final String installer;

    public InstalledAppReminder(Context context, String packageName, String installer) {
        super(context, true);
        this.packageName = packageName;
        this.installer = installer;
    }

    @Override
    public NotificationContent createContent() {
        // When no name is found for the package, the package name itself is shown.
        String appName = PackageUtils.getAppName(context, packageName);
        if (TextUtils.isEmpty(appName)) {
            appName = packageName;
        }
        // The description is formatted with the installer. The title is formatted with the app
        // name and then parsed as HTML, so markup in the string resource is rendered.
        NotificationContent content = new NotificationContent(
                context.getString(R.string.notification_desc_installed_app, installer),
                Html.fromHtml(context.getString(R.string.notification_title_installed_app, appName)));
        content.buttonText = context.getString(R.string.btn_notification_scan);
        content.icon = R.drawable.ic_vector_risk_usb_debugging;
        content.smallIcon = R.drawable.ic_vector_risk_usb_debugging;
        content.tag = "antivirus";
        return content;
    }

    @Override
    public String getTypeName() {
        return "InstalledApp";
    }

    @Override
    public int getNotificationId() {
        // One fixed id, the same for every package this reminder is built for.
        return 230420;
    }

    @Override
    public boolean isEnabled() {
        SharedPreferences prefs = context.getSharedPreferences("antivirus", Context.MODE_PRIVATE);
        // Enabled until "is_realtime_monitor_enabled" is stored as false; a missing key counts as
        // on.
        return prefs == null || prefs.getBoolean("is_realtime_monitor_enabled", true);
    }
}
