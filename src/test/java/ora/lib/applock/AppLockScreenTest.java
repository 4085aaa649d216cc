/*
 * Drives the first-run PIN screen under Robolectric and checks what setting up app lock leaves
 * behind. The test taps the dial pad by key code to enter the same PIN twice, then waits for the
 * screen to finish. It then checks the "app_lock" preferences for the init flag and the PIN hash,
 * asks the lock manager whether the lock is on, and checks that the security-question screen is
 * started next.
 */
package ora.lib.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.idle;
import static testsupport.Screens.pauseFrames;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.applock.AppLockManager;
import app.security.lock.HashUtils;
import lockwidget.DialKeyView;
import ora.lib.applock.ui.activity.InitLockPinActivity;
import ora.lib.applock.ui.activity.SecurityQuestionActivity;

/** On first run the user chooses a PIN on the dial pad, confirms it, and app lock is set up with it. */
@RunWith(RobolectricTestRunner.class)
public class AppLockScreenTest {

    /**
     * For each code in turn, clicks the first key in the dial view whose code matches, and skips a
     * code that no key has. The main looper is drained after every code, so work a click posts
     * runs before the next key is pressed.
     */
    private static void tap(InitLockPinActivity screen, int... codes) {
        for (int code : codes) {
            for (Object key : screen.dialView.keys) {
                if (((DialKeyView) key).getCode() == code) {
                    ((DialKeyView) key).performClick();
                    break;
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Before
    public void setUp() throws Exception {
        // Runs the same reset as AppLockJobsScreenTest before each test.
        AppLockJobsScreenTest.resetSingletons();
    }

    @Test
    public void choosingPinSetsUpAppLock() throws Exception {
        pauseFrames();
        Context context = RuntimeEnvironment.getApplication();

        InitLockPinActivity screen = Robolectric.buildActivity(InitLockPinActivity.class).setup().get();
        // The first entry of 1, 3, 5, 7 and the key coded 100 chooses the PIN, and the second
        // confirms it; the hash check below shows the digits make "1357".
        tap(screen, 1, 3, 5, 7, 100);
        tap(screen, 1, 3, 5, 7, 100);

        SharedPreferences prefs = context.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        // Polls at most 50 times and stops early once the screen is finishing; if it never
        // finishes, the assertions still run and fail on the missing state.
        for (int i = 0; i < 50 && !screen.isFinishing(); i++) {
            idle(200);
        }
        assertTrue(prefs.getBoolean("inited", false));
        // Only a hash of the PIN is stored, so the test compares it with HashUtils.hash of the
        // same digits.
        assertEquals(HashUtils.hash("1357"), prefs.getString("pin_code_hash", null));
        assertTrue(AppLockManager.getInstance(context).isLockEnabled());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SecurityQuestionActivity.class.getName(), next.getComponent().getClassName());
    }
}
