/*
 * Sends a sticky ACTION_BATTERY_CHANGED broadcast before the battery screen exists, so a receiver
 * that screen registers later still gets it. The test then checks that the charging text shows the
 * reported level as a percentage.
 */
package ora.lib.battery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.pauseFrames;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import antivirus.security.clean.master.battery.ora.R;
import ora.lib.battery.ui.activity.BatteryInfoMainActivity;

/** Battery info shows the level that the battery broadcast reports. */
@RunWith(RobolectricTestRunner.class)
public class BatteryInfoScreenTest {

    @Test
    public void showsBatteryLevel() {
        pauseFrames();
        Context context = RuntimeEnvironment.getApplication();
        // level 57 over scale 100 gives the expected "57%"; the other extras fill in the fields of
        // a full battery report.
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 57)
                .putExtra("scale", 100).putExtra("plugged", 0).putExtra("health", 2)
                .putExtra("temperature", 300).putExtra("voltage", 4000));
        // Drains the broadcast's delivery before the screen is built.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        BatteryInfoMainActivity screen = Robolectric.buildActivity(BatteryInfoMainActivity.class).setup().get();
        // One second of main-looper time lets the screen read the sticky report and draw it before
        // the text is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView level = screen.findViewById(R.id.tv_charging);
        assertEquals("57%", level.getText().toString());
    }
}
