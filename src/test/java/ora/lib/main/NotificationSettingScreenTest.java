/*
 * Opens the notification settings screen, flips toggle 101 and checks that the switch changed. It
 * then destroys that screen and builds a new one, which must show the flipped state. The starting
 * state is read rather than assumed, so the test holds whatever the default is.
 */
package ora.lib.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.find;
import static testsupport.Screens.pauseFrames;

import android.os.Looper;

import com.welvelix.common.ui.thinklist.ThinkToggleItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import ora.lib.main.ui.activity.NotificationSettingActivity;

/** A switch of the notification settings keeps its state when the screen is opened again. */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingScreenTest {

    @Test
    public void appInstalledAlertSwitchIsKept() {
        pauseFrames();
        ActivityController<NotificationSettingActivity> first =
                Robolectric.buildActivity(NotificationSettingActivity.class).setup();
        ThinkToggleItem row = find(first.get().getWindow().getDecorView(), ThinkToggleItem.class, 101);
        assertNotNull(row);
        // Recorded so both later checks compare against its opposite.
        boolean before = row.getToggleButtonStatus();
        row.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(!before, row.getToggleButtonStatus());
        // Full teardown of the first screen before the second is built, so the second has only
        // stored preferences to go on.
        first.pause().stop().destroy();

        NotificationSettingActivity again = Robolectric.buildActivity(NotificationSettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        ThinkToggleItem rowAgain = find(again.getWindow().getDecorView(), ThinkToggleItem.class, 101);
        assertNotNull(rowAgain);
        assertEquals(!before, rowAgain.getToggleButtonStatus());
    }
}
