/*
 * Covers adding one more locked app by reusing the set-up, install and first-run helpers of
 * AppLockJobsScreenTest. Two packages are installed, and set-up locks "Example Notes" but not
 * "Example Gallery". The main lock screen's add button must start the add screen, which lists only
 * the still-unlocked app. Picking that app and saving must finish the add screen and put the
 * package in AppLockManager's locked set. The app must also appear in the main screen's list once
 * that screen returns to the front.
 */
package ora.lib.applock;

import static ora.lib.applock.AppLockJobsScreenTest.waitFor;
import static ora.lib.applock.AppLockJobsScreenTest.withText;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import antivirus.security.clean.master.battery.ora.R;
import app.applock.AppLockManager;
import ora.lib.applock.ui.activity.AddAppLockActivity;
import ora.lib.applock.ui.activity.AppLockMainActivity;

/** Choosing more apps to lock: the add screen lists the apps not yet locked and saves the picked one. */
@RunWith(RobolectricTestRunner.class)
public class AddAppLockScreenTest {

    /**
     * A plain instance that JUnit does not run itself; its setUp and helpers work on the shared
     * Application.
     */
    private final AppLockJobsScreenTest jobs = new AppLockJobsScreenTest();

    @Before
    public void setUp() throws Exception {
        // Runs the other test's setup, which stores the Application that its install and setUpLock
        // use and resets the singletons.
        jobs.setUp();
    }

    @After
    public void tearDown() throws Exception {
        // The singletons hold this test's Application and lock state, so they are cleared before
        // the next test.
        AppLockJobsScreenTest.resetSingletons();
    }

    @Test
    public void pickedAppIsLockedAndListed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        jobs.install("com.example.notes", "Example Notes");
        jobs.install("com.example.gallery", "Example Gallery");
        // Set-up picks "Example Notes", which leaves "Example Gallery" unlocked for the add
        // screen.
        jobs.setUpLock();

        ActivityController<AppLockMainActivity> main = Robolectric.buildActivity(AppLockMainActivity.class).setup();
        View mainRoot = main.get().getWindow().getDecorView();
        waitFor(() -> withText(mainRoot, "Example Notes") != null);
        assertNull(withText(mainRoot, "Example Gallery"));
        main.get().findViewById(R.id.btn_add).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        // Other activities may have been started before the add screen, so the loop drops them
        // until it finds the add screen's intent or empties the queue.
        while (next != null && !AddAppLockActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(next);
        // Pausing and stopping the main screen sends it to the background, so the restart below
        // runs its path back to the front.
        main.pause().stop();

        // Built from the captured intent so the add screen gets whatever extras the main screen
        // sent.
        AddAppLockActivity add = Robolectric.buildActivity(AddAppLockActivity.class, next).setup().get();
        View root = add.getWindow().getDecorView();
        waitFor(() -> withText(root, "Example Gallery") != null);
        assertNull(withText(root, "Example Notes"));
        withText(root, "Example Gallery").performClick();
        // Runs the work the item click posted so that the save button's enabled state is up to
        // date.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(add.saveButton.isEnabled());
        add.saveButton.performClick();
        waitFor(add::isFinishing);
        assertTrue(add.isFinishing());
        assertTrue(AppLockManager.getInstance(app).getLockedPackageNames().contains("com.example.gallery"));

        // Restarting, starting and resuming brings the main screen back, after which the newly
        // locked app must show up.
        main.restart().start().resume();
        waitFor(() -> withText(mainRoot, "Example Gallery") != null);
        assertNotNull(withText(mainRoot, "Example Gallery"));
    }
}
