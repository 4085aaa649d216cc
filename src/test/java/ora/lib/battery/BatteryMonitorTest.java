package ora.lib.battery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.pauseFrames;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

import org.greenrobot.eventbus.EventBus;

import app.battery.BatteryMonitor;
import app.battery.BatterySampleTask;
import app.battery.BatteryStatsCollector;
import cleaner.CleanRecorder;
import ora.lib.battery.ui.activity.BatteryInfoMainActivity;

/**
 * Battery monitor: the sample the monitor takes (once a minute, from the battery broadcast) goes
 * into the history that the temperature chart shows, as the real-time value and the average.
 */
@RunWith(RobolectricTestRunner.class)
public class BatteryMonitorTest {

    @Test
    public void sampleFromBatteryBroadcastIsShownInTemperatureChart() throws Exception {
        pauseFrames();
        // The history is process-wide: start it empty, as at a process start.
        BatteryStatsCollector.instance = null;
        releaseMainThreadPoster();
        Context context = RuntimeEnvironment.getApplication();
        // The test takes the part of the monitor's once-a-minute sampling timer (started at app
        // start): it runs the timer's task once, on a thread of its own, instead of waiting a minute.
        BatteryMonitor monitor = BatteryMonitor.getInstance(context);
        monitor.sampleTimer.cancel();
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 80)
                .putExtra("scale", 100).putExtra("status", 3).putExtra("plugged", 0).putExtra("health", 2)
                .putExtra("temperature", 415).putExtra("voltage", 4000));

        BatteryInfoMainActivity screen = Robolectric.buildActivity(BatteryInfoMainActivity.class).setup().get();
        // Deliver the events that the record timers of earlier app starts in this JVM have posted,
        // so that the sample's event is not handed over in one batch ahead of its history entry.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        String expected = CleanRecorder.getTemperatureUnit(context) == 1 ? "41.5" : "106.7";
        // The monitor posts the sample's event from its timer thread and the history entry through
        // the main thread, so while other events are being delivered the event can come first and
        // the average waits for the next minute's sample: up to two samples.
        for (int sample = 0; sample < 2
                && !expected.contentEquals(screen.temperatureChart.rightValueView.getText()); sample++) {
            Thread sampler = new Thread(new BatterySampleTask(monitor));
            sampler.start();
            sampler.join();
            for (int i = 0; i < 50 && !expected.contentEquals(screen.temperatureChart.leftValueView.getText()); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(10);
            }
            // Whichever of the sample's event and history entry came last.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(expected, screen.temperatureChart.leftValueView.getText().toString());
        // The average over the recorded history (each sample at this temperature).
        assertEquals(expected, screen.temperatureChart.rightValueView.getText().toString());
    }

    /**
     * The bus is process-wide, and Robolectric clears the main looper between tests: a delivery
     * that an earlier test left on it keeps the bus's main-thread poster waiting for it, and no
     * main-thread event (the sample's among them) would be delivered again.
     */
    private static void releaseMainThreadPoster() throws Exception {
        Field posterField = EventBus.class.getDeclaredField("mainThreadPoster");
        posterField.setAccessible(true);
        Object poster = posterField.get(EventBus.getDefault());
        Field active = poster.getClass().getDeclaredField("handlerActive");
        active.setAccessible(true);
        active.setBoolean(poster, false);
    }
}
