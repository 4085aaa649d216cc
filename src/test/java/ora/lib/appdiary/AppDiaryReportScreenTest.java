/*
 * Checks the daily app diary report end to end. A broadcast sent by class name to the diary
 * notification receiver must post notification 190307, and tapping it must lead to the app diary
 * feature. After the daily report toggle is clicked in the settings screen, the same broadcast
 * must post nothing. The notification permission is granted and the reminder manager singleton is
 * cleared first, so earlier tests do not decide whether anything is posted.
 */
package ora.lib.appdiary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.find;
import static testsupport.Screens.pauseFrames;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.welvelix.common.ui.thinklist.ThinkToggleItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.notification.reminder.NotificationReminderManager;
import ora.lib.appdiary.ui.activity.AppDiarySettingsActivity;

/**
 * At its time the daily report alarm reaches AppDiaryNotificationReceiver, which posts the app diary
 * notification; once the user turns the daily report off, the alarm posts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDiaryReportScreenTest {

    /**
     * Must equal the id the receiver posts under, because the shadow looks notifications up by
     * this id.
     */
    private static final int APP_DIARY_NOTIFICATION_ID = 190307;

    @Test
    public void dailyReportAlarmPostsTheDiaryNotification() {
        pauseFrames();
        Application context = RuntimeEnvironment.getApplication();
        // Clearing the process-wide singleton makes it get built again against this test's
        // Application.
        NotificationReminderManager.instance = null;
        // The permission is granted up front so that posting does not depend on the runtime
        // notification permission.
        shadowOf(context).grantPermissions("android.permission.POST_NOTIFICATIONS");
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // What the daily alarm delivers (AntivirusScanner.start schedules it for the receiver).
        Intent alarm = new Intent().setClassName(context, "ora.lib.appdiary.receiver.AppDiaryNotificationReceiver");

        context.sendBroadcast(alarm);
        // The receiver's work runs on the main looper, and one second of idling lets it post
        // before the lookup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Notification notification = shadowOf(manager).getNotification(APP_DIARY_NOTIFICATION_ID);
        assertNotNull(notification);
        // The content intent is a PendingIntent; the shadow returns the Intent it wraps, and its
        // "to_feature" extra must be "app_diary".
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("app_diary", tap.getStringExtra("to_feature"));

        // The user dismisses it and turns the daily report off in the app diary settings.
        manager.cancelAll();
        AppDiarySettingsActivity settings = Robolectric.buildActivity(AppDiarySettingsActivity.class).setup().get();
        // Looks up the toggle item with ITEM_ID in the settings view tree; the single click below
        // must turn the report off for the last check to hold.
        ThinkToggleItem report = find(settings.getWindow().getDecorView(), ThinkToggleItem.class, AppDiarySettingsActivity.ITEM_ID);
        assertNotNull(report);
        report.performClick();
        // Lets the toggle's change settle on the main looper before the alarm is sent again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        context.sendBroadcast(alarm);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Same id as before, now expected to be absent.
        assertNull(shadowOf(manager).getNotification(APP_DIARY_NOTIFICATION_ID));
    }
}
