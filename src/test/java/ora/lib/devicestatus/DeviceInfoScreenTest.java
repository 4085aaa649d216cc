/*
 * Starts DeviceStatusActivity after setting the ActivityManager memory info through its
 * Robolectric shadow, with 4 GiB total and 1 GiB available. The first test polls until the RAM
 * line reads used over total, both formatted with FileSizeFormatter. The second adds a proximity
 * sensor to the SensorManager shadow and reads the value in that sensor's row of the sensors
 * InfoCard. Both tests tear the activity down with pause, stop and destroy, then idle the main
 * looper so pending work from the screen is drained.
 */
package ora.lib.devicestatus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.pauseFrames;

import android.app.ActivityManager;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;

import antivirus.security.clean.master.battery.ora.R;
import util.FileSizeFormatter;
import ora.lib.devicestatus.ui.activity.DeviceStatusActivity;
import ora.lib.devicestatus.ui.view.InfoCard;

/**
 * Device info shows the RAM in use out of the total that the device reports, and which sensors the
 * device has.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoScreenTest {

    @Test
    public void showsRamUsage() throws Exception {
        pauseFrames();
        Context context = RuntimeEnvironment.getApplication();
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4L << 30 is 4,294,967,296 bytes (4 GiB), and 1L << 30 is 1 GiB.
        memory.totalMem = 4L << 30;
        memory.availMem = 1L << 30;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);

        ActivityController<DeviceStatusActivity> controller = Robolectric.buildActivity(DeviceStatusActivity.class).setup();
        DeviceStatusActivity screen = controller.get();
        // Used memory is total minus available: 4 GiB − 1 GiB = 3 GiB, shown as 3L << 30 over 4L
        // << 30.
        String expected = "RAM: " + FileSizeFormatter.format(1, 3L << 30) + " / " + FileSizeFormatter.format(1, 4L << 30);
        // Up to 30 rounds. Each round sleeps 100 ms of real time, then advances the main looper's
        // clock by 200 ms so timed posts on it run.
        for (int i = 0; i < 30 && !expected.contentEquals(screen.ramInfoView.getText()); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        // The text is captured while the screen is still running, before the teardown below.
        String shown = screen.ramInfoView.getText().toString();
        // Leaving the screen stops its 2-second sampling timer.
        controller.pause().stop().destroy();
        // The real-time sleep followed by a looper idle drains any work the teardown left pending.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(expected, shown);
    }

    @Test
    public void showsTheProximitySensor() {
        pauseFrames();
        Context context = RuntimeEnvironment.getApplication();
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4L << 30;
        memory.availMem = 1L << 30;
        // The same memory info as the RAM test, so the screen starts with the same values here.
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        // A phone with a proximity sensor and no step detector.
        shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE))
                .addSensor(ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY));

        ActivityController<DeviceStatusActivity> controller = Robolectric.buildActivity(DeviceStatusActivity.class).setup();
        InfoCard sensors = controller.get().findViewById(R.id.ic_sensors);
        String shown = null;
        // Every row is checked. If several rows had the key, the last one would win.
        for (int i = 0; i < sensors.itemsLayout.getChildCount(); i++) {
            View row = sensors.itemsLayout.getChildAt(i);
            if ("Proximity sensor".contentEquals(((TextView) row.findViewById(R.id.tv_key)).getText())) {
                shown = ((TextView) row.findViewById(R.id.tv_value)).getText().toString();
            }
        }
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        // If no row has the key "Proximity sensor", shown stays null and this assertion fails.
        assertEquals("Supported", shown);
    }
}
