/*
 * Resets two singletons before each test. It then stores the cleaner's guide and enabled flags,
 * grants notification listener access, installs a chat app and runs the config sync job directly.
 * It switches the chat app on in the settings screen, posts a notification straight to the
 * listener service, and finally opens the main screen and polls until the notification's title
 * appears. Each step sets up state that a later one reads: the sync job supplies the settings row,
 * and the switch is on before the notification arrives.
 */
package ora.lib.telsara;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Apps.app;
import static testsupport.Apps.install;
import static testsupport.Screens.clickableWithText;
import static testsupport.Screens.idle;
import static testsupport.Screens.pauseFrames;
import static testsupport.Screens.showsText;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import notificationdb.NotificationDatabase;
import ora.lib.main.service.AppNotificationListenerService;
import ora.lib.telsara.service.SyncNCConfigJobIntentService;
import ora.lib.telsara.ui.activity.TelsaRaMainActivity;
import ora.lib.telsara.ui.activity.TelsaRaSettingsActivity;
import usage.NetworkUsageRecorder;

/** The notification cleaner takes a chat app's notification, once its switch is on, and lists it on its screen. */
@RunWith(RobolectricTestRunner.class)
public class TelsaRaScreenTest {

    @Before
    public void resetSingletons() {
        // The static "instance" fields are cleared by reflection so that each test builds fresh
        // instances for its own Application. The field name is a string, so a rename fails only at
        // run time.
        ReflectionHelpers.setStaticField(NotificationDatabase.class, "instance", null);
        ReflectionHelpers.setStaticField(NetworkUsageRecorder.class, "instance", null);
    }

    @Test
    public void listsInterceptedNotification() throws Exception {
        pauseFrames();
        Application context = RuntimeEnvironment.getApplication();

        // The user has seen the guide, turned the cleaner on and granted notification access.
        context.getSharedPreferences("notification_clean", Context.MODE_PRIVATE).edit()
                .putBoolean("notification_clean_show_guide", true)
                .putBoolean("notification_clean_enabled", true).commit();
        // One component name is used both for the secure setting and for the shadow grant, so both
        // forms of access point at the same listener.
        ComponentName listener = new ComponentName(context, AppNotificationListenerService.class);
        // enabled_notification_listeners stores the flattened component name, the form that
        // ComponentName.unflattenFromString reads back.
        Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners",
                listener.flattenToString());
        shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .setNotificationListenerAccessGranted(listener, true);
        // The chat app is newly installed; the main screen's sync job adds its config.
        install(context, app("com.example.chat", "Chat"), true);
        // onHandleWork is called synchronously on the test thread with an empty intent, so the
        // config exists before the settings screen loads.
        Robolectric.buildService(SyncNCConfigJobIntentService.class).create().get().onHandleWork(new Intent());
        // The user turns the chat app's switch on in the cleaner's settings.
        TelsaRaSettingsActivity settings = Robolectric.buildActivity(TelsaRaSettingsActivity.class).setup().get();
        View chat = null;
        // Polls up to 50 times for a clickable view with the text "Chat", since the settings list
        // may fill asynchronously.
        for (int i = 0; i < 50 && chat == null; i++) {
            idle(200);
            chat = clickableWithText(settings.getWindow().getDecorView(), "Chat");
        }
        // Tapping the row turns the chat app's switch on.
        chat.performClick();

        // The chat app posts a notification; the listener service hears of it.
        AppNotificationListenerService service =
                Robolectric.buildService(AppNotificationListenerService.class).create().get();
        // onListenerConnected is called before any notification, in the same order Android uses
        // for a bound listener.
        service.onListenerConnected();
        Notification notification = new Notification.Builder(context, "chat")
                .setContentTitle("Lunch at noon?")
                .setContentText("See you there")
                .build();
        // The arguments are the package and op package, id 7, a null tag, uid 10123, initial pid
        // 0, the notification, the user, a null group key and the post time. The package must
        // match the installed chat app.
        StatusBarNotification sbn = new StatusBarNotification("com.example.chat", "com.example.chat", 7, null,
                10123, 0, notification, Process.myUserHandle(), null, System.currentTimeMillis());
        // Delivered directly rather than through NotificationManager, so no system routing is
        // involved.
        service.onNotificationPosted(sbn);

        TelsaRaMainActivity screen = Robolectric.buildActivity(TelsaRaMainActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        // Same bounded poll as elsewhere: 100 ms real sleep plus 200 ms of looper time, at most 50
        // rounds.
        for (int i = 0; i < 50 && !showsText(root, "Lunch at noon?"); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertTrue(showsText(root, "Lunch at noon?"));
    }
}
