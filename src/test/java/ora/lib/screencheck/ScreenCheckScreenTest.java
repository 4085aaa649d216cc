package ora.lib.screencheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.pauseFrames;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.TextView;

import com.welvelix.common.ui.view.TitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import antivirus.security.clean.master.battery.ora.R;
import ora.lib.devicestatus.ui.activity.DeviceStatusActivity;
import ora.lib.screencheck.ui.activity.ScreenCheckActivity;

/** Screen check shows the screen size; a colour picked on the palette fills the whole screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ScreenCheckScreenTest {

    /** Lets the screen's fades run (up to 10 s). */
    private static void idleUntil(BooleanSupplier done) {
        for (int s = 0; s < 10 && !done.getAsBoolean(); s++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    @Test
    public void pickedColourFillsTheScreen() throws Exception {
        pauseFrames();
        // The phone's memory, as device info reads it.
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4L << 30;
        memory.availMem = 1L << 30;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        // Device info's screen card has the check button that opens screen check.
        ActivityController<DeviceStatusActivity> deviceInfo = Robolectric.buildActivity(DeviceStatusActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        deviceInfo.get().findViewById(R.id.ic_screen).findViewById(R.id.btn_action).performClick();
        Intent open = shadowOf(deviceInfo.get()).getNextStartedActivity();
        // Leaving device info stops its sampling timer; a sample already on its way is let through.
        deviceInfo.pause().stop().destroy();
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ScreenCheckActivity.class.getName(), open.getComponent().getClassName());

        ScreenCheckActivity screen = Robolectric.buildActivity(ScreenCheckActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("1080 pixels × 1920 pixels", ((TextView) screen.findViewById(R.id.tv_pixel)).getText().toString());

        // The palette button of the title bar opens the palette; the user picks green.
        TitleBar titleBar = screen.findViewById(R.id.title_bar);
        titleBar.buttonsView.getChildAt(0).performClick();
        idleUntil(() -> screen.isPaletteShown);
        assertTrue(screen.isPaletteShown);
        assertEquals(1f, screen.paletteView.getAlpha(), 0.01f);
        screen.paletteView.getChildAt(1).performClick();
        idleUntil(() -> !screen.isMainVisible && !screen.isPaletteShown);

        assertEquals(screen.getColor(R.color.green), ((ColorDrawable) screen.findViewById(R.id.v_background).getBackground()).getColor());
        assertEquals(0f, screen.paletteView.getAlpha(), 0.01f);
        assertEquals(0f, screen.findViewById(R.id.v_main).getAlpha(), 0.01f);

        // A tap on the colour brings the title and the size back.
        screen.findViewById(R.id.v_mask).performClick();
        idleUntil(() -> screen.isMainVisible);
        assertEquals(1f, screen.findViewById(R.id.v_main).getAlpha(), 0.01f);
    }
}
