package ora.lib.devicestatus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.pauseFrames;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import util.FileSizeFormatter;
import ora.lib.devicestatus.ui.activity.DeviceStatusActivity;

/** Device info shows the RAM in use out of the total that the device reports. */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoScreenTest {

    @Test
    public void showsRamUsage() throws Exception {
        pauseFrames();
        Context context = RuntimeEnvironment.getApplication();
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4L << 30;
        memory.availMem = 1L << 30;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);

        ActivityController<DeviceStatusActivity> controller = Robolectric.buildActivity(DeviceStatusActivity.class).setup();
        DeviceStatusActivity screen = controller.get();
        String expected = "RAM: " + FileSizeFormatter.format(1, 3L << 30) + " / " + FileSizeFormatter.format(1, 4L << 30);
        for (int i = 0; i < 30 && !expected.contentEquals(screen.ramInfoView.getText()); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        String shown = screen.ramInfoView.getText().toString();
        // Leaving the screen stops its 2-second sampling timer.
        controller.pause().stop().destroy();
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(expected, shown);
    }
}
