/*
 * Tests three things in app-lock upkeep: the lock database dropping an uninstalled app, delay
 * lock, and the disguise lock. Setup, teardown and the helpers install, setUpLock, waitFor and
 * withText come from a held AppLockJobsScreenTest instance. A foreground switch is simulated by
 * adding an ACTIVITY_RESUMED usage event, and a lock screen counts as shown when the next started
 * activity is AppLockingActivity. The delay-lock test runs AppLockMonitorService through a
 * ServiceController and sends stop_monitor in a finally block, so the service is stopped and
 * destroyed even when an assertion fails.
 */
package ora.lib.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.time.Duration;
import java.util.Collections;

import antivirus.security.clean.master.battery.ora.R;
import app.applock.AppLockManager;
import lockwidget.DialKeyView;
import ora.lib.applock.business.lockingscreen.AppLockingActivity;
import ora.lib.applock.service.AppLockMonitorService;
import ora.lib.applock.service.CleanLockedAppDBJobIntentService;
import ora.lib.applock.ui.activity.AppLockSettingsActivity;
import ora.lib.applock.ui.activity.DisguiseLockActivity;
import ora.lib.applock.ui.view.DialView;
import ora.security.ui.activity.MainActivity;

/**
 * App lock settings and upkeep: the lock database drops an uninstalled app; "delay lock" keeps an
 * unlocked app open until the screen goes off; the disguise lock puts a fake crash before the PIN.
 * The lock is set up as in {@link AppLockJobsScreenTest} (PIN 1357 over "Example Notes").
 */
@RunWith(RobolectricTestRunner.class)
public class AppLockSettingsScreenTest {

    /**
     * JUnit makes a new instance of this class for each test, so each test also gets a fresh
     * helper instance; its setUp and tearDown are called from the methods below.
     */
    private final AppLockJobsScreenTest jobs = new AppLockJobsScreenTest();
    private Application app;

    @Before
    public void setUp() throws Exception {
        jobs.setUp();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        jobs.tearDown();
    }

    /**
     * Maps each digit character to its key code by subtracting '0' ('7' - '0' = 7) and clicks the
     * matching key, draining the main looper after each one.
     */
    private static void tap(DialView dial, String digits) {
        for (char c : digits.toCharArray()) {
            for (Object key : dial.keys) {
                if (((DialKeyView) key).getCode() == c - '0') {
                    ((DialKeyView) key).performClick();
                    break;
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The user brings an app to the front, as the usage stats report it. */
    private void open(String packageName) throws InterruptedException {
        // The 5 ms pauses before and after give the event a millisecond timestamp apart from the
        // events around it.
        Thread.sleep(5);
        shadowOf(app.getSystemService(UsageStatsManager.class)).addEvent(ShadowUsageStatsManager.EventBuilder
                .buildEvent().setEventType(UsageEvents.Event.ACTIVITY_RESUMED)
                .setTimeStamp(System.currentTimeMillis()).setPackage(packageName)
                .setClass(packageName + ".Main").build());
        Thread.sleep(5);
    }

    private Intent nextLockScreen() throws InterruptedException {
        // The one-element array lets the lambda hand back the intent it polled; each poll takes
        // that intent off the started-activity queue, so any other screen seen while waiting is
        // dropped.
        Intent[] next = new Intent[1];
        AppLockJobsScreenTest.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null
                && AppLockingActivity.class.getName().equals(next[0].getComponent().getClassName()));
        // Repeats the check, so the caller gets null when waiting ended without a lock screen
        // being the last intent polled.
        return next[0] != null && AppLockingActivity.class.getName().equals(next[0].getComponent().getClassName())
                ? next[0] : null;
    }

    @Test
    public void uninstalledLockedAppLeavesLockDatabase() throws Exception {
        jobs.install("com.example.notes", "Example Notes");
        jobs.install("com.whatsapp", "WhatsApp");
        jobs.setUpLock();
        // The package is removed after the lock was set up, so the lock database still lists it
        // until the clean-up runs.
        shadowOf(app.getPackageManager()).deletePackage("com.example.notes");

        // Opening the main screen queues the clean-up of the lock database; the system runs it.
        Robolectric.buildActivity(MainActivity.class).setup();
        // One second of main-looper time lets the main screen queue its clean-up before the job is
        // looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        JobInfo job = app.getSystemService(JobScheduler.class).getPendingJob(180905);
        assertNotNull(job);
        assertEquals(CleanLockedAppDBJobIntentService.class.getName(), job.getService().getClassName());
        // Calls handleWork directly, in place of the scheduler running the job, so the clean-up
        // finishes before the assertion.
        Robolectric.buildService(CleanLockedAppDBJobIntentService.class).create().get()
                .handleWork(new Intent(app, CleanLockedAppDBJobIntentService.class));

        // Only the still-installed package stays locked.
        assertEquals(Collections.singleton("com.whatsapp"), AppLockManager.getInstance(app).getLockedPackageNames());
    }

    @Test
    public void delayLockKeepsAppUnlockedUntilScreenOff() throws Exception {
        jobs.install("com.example.notes", "Example Notes");
        jobs.install("com.example.gallery", "Example Gallery");
        jobs.setUpLock();
        AppLockSettingsActivity settings = Robolectric.buildActivity(AppLockSettingsActivity.class).setup().get();
        // Finds the delay-lock row by its label text and clicks it.
        AppLockJobsScreenTest.withText(settings.getWindow().getDecorView(),
                app.getString(R.string.item_text_delay_lock)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(app.getSharedPreferences("app_lock", Context.MODE_PRIVATE).getBoolean("delay_lock_enabled", false));

        // Marks the usage-stats app op as allowed for this app's uid and package.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Empties the started-activity queue, so nextLockScreen sees only screens the monitor
        // starts.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // Screens that the set-up opened.
        }
        // Starts the monitor with start id 1; the stop in the finally block uses start id 2.
        ServiceController<AppLockMonitorService> service = Robolectric.buildService(AppLockMonitorService.class,
                new Intent(app, AppLockMonitorService.class).setAction("start_monitor")).create().startCommand(0, 1);
        try {
            open("com.example.notes");
            Intent lock = nextLockScreen();
            assertNotNull(lock);
            AppLockingActivity screen = Robolectric.buildActivity(AppLockingActivity.class, lock).setup().get();
            // Lets the lock screen's posted setup run before the PIN is tapped.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            tap(screen.lockingView.dialPad, "1357");
            // The right PIN finishes the lock screen, which counts as unlocking the app.
            assertTrue(screen.isFinishing());

            // Away to another app and back: no PIN while the screen stays on.
            open("com.example.gallery");
            Thread.sleep(600);
            open("com.example.notes");
            // With delay lock on, coming back to the unlocked app while the screen stays on starts
            // no lock screen.
            assertNull(nextLockScreen());

            // Screen off and on: the PIN is asked again.
            app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
            // The main looper is drained after each broadcast so the receivers run before the app
            // is opened again.
            shadowOf(Looper.getMainLooper()).idle();
            app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
            shadowOf(Looper.getMainLooper()).idle();
            open("com.example.notes");
            lock = nextLockScreen();
            assertNotNull(lock);
            // The lock screen's intent names the locked app under the "package_name" extra.
            assertEquals("com.example.notes", lock.getStringExtra("package_name"));
        } finally {
            service.withIntent(new Intent(app, AppLockMonitorService.class).setAction("stop_monitor"))
                    .startCommand(0, 2).destroy();
        }
    }

    @Test
    public void disguisedAppShowsFakeCrashBeforePin() throws Exception {
        jobs.install("com.example.notes", "Example Notes");
        jobs.setUpLock();
        // The disguise screen: its first opening disguises the locked apps and turns disguise on.
        DisguiseLockActivity disguise = Robolectric.buildActivity(DisguiseLockActivity.class).setup().get();
        View root = disguise.getWindow().getDecorView();
        // Waits for the disguise list to show the locked app, then checks that the toggle is on
        // and its label reads "enabled".
        AppLockJobsScreenTest.waitFor(() -> AppLockJobsScreenTest.withText(root, "Example Notes") != null);
        assertNotNull(AppLockJobsScreenTest.withText(root, "Example Notes"));
        assertTrue(disguise.disguiseToggle.isToggleOn());
        assertEquals(app.getString(R.string.enabled), ((TextView) disguise.findViewById(R.id.tv_switch)).getText().toString());

        // The locked app opens behind the fake "app has stopped" dialog.
        AppLockingActivity screen = Robolectric.buildActivity(AppLockingActivity.class,
                new Intent(app, AppLockingActivity.class).putExtra("package_name", "com.example.notes")).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, screen.lockingView.disguiseLockContainer.getVisibility());

        // A long press on its OK shows the PIN screen, which unlocks with the PIN.
        screen.lockingView.forceStopDialog.findViewById(R.id.btn_ok).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, screen.lockingView.disguiseLockContainer.getVisibility());
        // Hiding the disguise does not unlock anything: the screen stays open until the PIN is
        // entered.
        assertFalse(screen.isFinishing());
        tap(screen.lockingView.dialPad, "1357");
        assertTrue(screen.isFinishing());
    }
}
