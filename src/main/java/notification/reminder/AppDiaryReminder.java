/*
 * Builds the daily-report reminder, whose body text is parsed from an HTML string resource. It
 * posts only while ReportSettings reports the daily report as enabled. It extends
 * NotificationReminder directly and inherits the no-op recordRemind, so it keeps no interval and
 * shouldRemind is just the enabled check.
 */
package notification.reminder;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.text.Spanned;

import antivirus.security.clean.master.battery.ora.R;

import preferences.ReportSettings;
import notification.model.NotificationContent;

public final class AppDiaryReminder extends NotificationReminder {

    public AppDiaryReminder(Context context, boolean cancelPrevious) {
        super(context, cancelPrevious);
    }

    @Override
    public final NotificationContent createContent() {
        Context context = this.context;
        Resources resources = context.getResources();
        // The string resource contains HTML markup, so it is turned into a Spanned rather than
        // shown as raw tags.
        Spanned text = Html.fromHtml(resources.getString(R.string.app_diary_notification_text));
        String title = resources.getString(R.string.slogan_app_diary);

        NotificationContent notificationContent = new NotificationContent(title, text);
        String buttonText = context.getResources().getString(R.string.view);
        notificationContent.buttonText = buttonText;
        notificationContent.icon = R.drawable.keep_ic_notification_app_diary;
        notificationContent.smallIcon = R.drawable.keep_ic_notification_app_diary_small;
        notificationContent.tag = "app_diary";
        return notificationContent;
    }

    @Override
    public final String getTypeName() {
        return "AppDiary";
    }

    @Override
    public final int getNotificationId() {
        // Fixed id; when cancelPrevious is set, notifyIfAllowed cancels the notification with this
        // id before posting.
        return 190307;
    }

    @Override
    public final boolean isEnabled() {
        return ReportSettings.isDailyReportEnabled(context);
    }
}
