package ora.lib.notificationreminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.find;
import static testsupport.Screens.pauseFrames;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.welvelix.common.ui.thinklist.ThinkToggleItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import antivirus.security.clean.master.battery.ora.R;
import app.notification.reminder.NotificationReminderManager;
import ora.lib.main.ui.activity.LandingActivity;
import ora.lib.main.ui.activity.NotificationSettingActivity;
import ora.lib.mireria.ui.activity.PrepareScanJunkActivity;
import ora.security.ui.activity.MainActivity;
import testsupport.Screens;
import testsupport.Storage;

/**
 * With the junk clean reminder switched on, a reminder push (through the app's messaging service)
 * posts the junk clean notification; a tap on it opens junk clean through the launcher and the main
 * screen, and its "later" button dismisses it through NotificationActionReceiver.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderScreenTest {

    private static final int JUNK_CLEAN_NOTIFICATION_ID = 180813;

    private static Intent runUntilNextScreen(Activity activity) {
        for (int s = 0; s < 20 && shadowOf(activity).peekNextStartedActivity() == null; s++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void reminderOpensJunkCleanAndLaterDismissesIt() throws Exception {
        pauseFrames();
        Application context = RuntimeEnvironment.getApplication();
        NotificationReminderManager.instance = null;
        shadowOf(context).grantPermissions("android.permission.POST_NOTIFICATIONS");
        Storage.sharedStorage(context);
        Storage.grantAllFilesAccess(context);
        // Installed two days ago, agreed at the first start; big files and the shredder were used an hour ago.
        long now = System.currentTimeMillis();
        context.getSharedPreferences("main", 0).edit().putBoolean("is_agreement_agreed", true)
                .putLong("install_time", now - 2 * 86400000L).commit();
        context.getSharedPreferences("big_files", 0).edit().putLong("last_entered_big_files_time", now - 3600000L).commit();
        context.getSharedPreferences("file_shredder", 0).edit().putLong("last_enter_file_shredder_time", now - 3600000L).commit();

        // The user turns the junk clean reminder on in the notification settings.
        NotificationSettingActivity settings = Robolectric.buildActivity(NotificationSettingActivity.class).setup().get();
        ThinkToggleItem junkReminder = find(settings.getWindow().getDecorView(), ThinkToggleItem.class, 110);
        assertNotNull(junkReminder);
        if (!junkReminder.getToggleButtonStatus()) {
            junkReminder.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertTrue(junkReminder.getToggleButtonStatus());

        // A reminder push arrives: Android starts the messaging service that the manifest names with it.
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName()).putExtra("action", "reminder");
        String service = context.getPackageManager().resolveService(push, 0).serviceInfo.name;
        Robolectric.buildService(Class.forName(service).asSubclass(Service.class), push).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        for (int s = 0; s < 50 && shadowOf(manager).getNotification(JUNK_CLEAN_NOTIFICATION_ID) == null; s++) {
            Screens.idle(100);
        }
        Notification notification = shadowOf(manager).getNotification(JUNK_CLEAN_NOTIFICATION_ID);
        assertNotNull(notification);

        // A tap opens the launcher screen, which passes the jump to the main screen, which opens junk clean.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(LandingActivity.class.getName(), tap.getComponent().getClassName());
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class, tap).setup().get();
        Intent main = runUntilNextScreen(landing);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        Intent feature = runUntilNextScreen(mainActivity);
        assertEquals(PrepareScanJunkActivity.class.getName(), feature.getComponent().getClassName());
        assertNotNull(Robolectric.buildActivity(PrepareScanJunkActivity.class, feature).setup().get());

        // The expanded notification's "later" button goes to NotificationActionReceiver, which dismisses it.
        assertNotNull(shadowOf(manager).getNotification(JUNK_CLEAN_NOTIFICATION_ID));
        View expanded = notification.bigContentView.apply(context, new FrameLayout(context));
        expanded.findViewById(R.id.btn_later).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(manager).getNotification(JUNK_CLEAN_NOTIFICATION_ID));
    }
}
