package ora.lib.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.welvelix.common.ui.thinklist.ThinkToggleItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import ora.lib.main.ui.activity.NotificationSettingActivity;

/** A switch of the notification settings keeps its state when the screen is opened again. */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingScreenTest {

    private static ThinkToggleItem toggle(View view, int id) {
        if (view instanceof ThinkToggleItem && view.getId() == id) {
            return (ThinkToggleItem) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ThinkToggleItem found = toggle(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void appInstalledAlertSwitchIsKept() {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        ActivityController<NotificationSettingActivity> first =
                Robolectric.buildActivity(NotificationSettingActivity.class).setup();
        ThinkToggleItem row = toggle(first.get().getWindow().getDecorView(), 101);
        assertNotNull(row);
        boolean before = row.getToggleButtonStatus();
        row.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(!before, row.getToggleButtonStatus());
        first.pause().stop().destroy();

        NotificationSettingActivity again = Robolectric.buildActivity(NotificationSettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        ThinkToggleItem rowAgain = toggle(again.getWindow().getDecorView(), 101);
        assertNotNull(rowAgain);
        assertEquals(!before, rowAgain.getToggleButtonStatus());
    }
}
