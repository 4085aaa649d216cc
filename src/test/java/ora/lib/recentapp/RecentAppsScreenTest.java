/*
 * Both tests allow usage access for this app through the shadow AppOpsManager, install a fake app,
 * and feed the shadow UsageStatsManager a foreground/background pair. The first test opens the
 * recent apps screen and polls until the app's label appears. The second shifts the default time
 * zone so that it is 00:30 local now, opens the Screen time tab and picks "Last hour" from the
 * duration dialog. It then checks that the chart's x range is at most 61 wide and runs from a
 * 23:xx label to a 00:xx label. The original zone is restored in a finally block.
 */
package ora.lib.recentapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Apps.app;
import static testsupport.Apps.install;
import static testsupport.Screens.clickableWithText;
import static testsupport.Screens.find;
import static testsupport.Screens.idle;
import static testsupport.Screens.pauseFrames;
import static testsupport.Screens.showsText;

import android.app.AppOpsManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Looper;
import android.os.Process;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import antivirus.security.clean.master.battery.ora.R;
import chartdata.BarData;
import com.github.mikephil.charting.charts.BarChart;

import ora.lib.recentapp.ui.activity.RecentAppMainActivity;

/** Recent apps lists the apps that were launched, read from the usage events once usage access is granted. */
@RunWith(RobolectricTestRunner.class)
public class RecentAppsScreenTest {

    @Test
    public void listsLaunchedApps() throws Exception {
        pauseFrames();
        Context context = RuntimeEnvironment.getApplication();
        // Sets the usage-stats op to MODE_ALLOWED for this app's uid and package, which is the
        // grant the class comment names as the condition for reading events.
        shadowOf((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName(), AppOpsManager.MODE_ALLOWED);
        install(context, app("com.example.notes", "Example Notes"), false);
        long now = System.currentTimeMillis();
        UsageStatsManager usage = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        // Foreground 600,000 ms (10 min) ago and background 300,000 ms (5 min) ago give a closed
        // five-minute session before now.
        shadowOf(usage).addEvent("com.example.notes", now - 600_000L, UsageEvents.Event.MOVE_TO_FOREGROUND);
        shadowOf(usage).addEvent("com.example.notes", now - 300_000L, UsageEvents.Event.MOVE_TO_BACKGROUND);

        RecentAppMainActivity screen = Robolectric.buildActivity(RecentAppMainActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        for (int i = 0; i < 50 && !showsText(root, "Example Notes"); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertTrue(showsText(root, "Example Notes"));
    }

    /** The last hour seen at 00:30 charts 23:30 to 00:30 as one hour in time order. */
    @Test
    public void lastHourAcrossMidnightInTimeOrder() throws Exception {
        pauseFrames();
        TimeZone zone = TimeZone.getDefault();
        long now = System.currentTimeMillis();
        // A zone where it is 00:30 now.
        long offset = Math.floorMod(30 - now / 60_000L + 720, 1440L) - 720;
        // SimpleTimeZone takes its raw offset in milliseconds. The int cast fits because the
        // offset is at most 720 min, which is 43,200,000 ms.
        TimeZone.setDefault(new SimpleTimeZone((int) (offset * 60_000L), "half past midnight"));
        // The finally block puts the original default zone back, so later tests in the same JVM
        // are unaffected.
        try {
            Context context = RuntimeEnvironment.getApplication();
            shadowOf((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                    AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName(), AppOpsManager.MODE_ALLOWED);
            install(context, app("com.example.notes", "Example Notes"), false);
            UsageStatsManager usage = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
            // 2,400,000 ms (40 min) before 00:30 is 23:50, and 1,200,000 ms (20 min) before is
            // 00:10. The session therefore straddles midnight inside the last hour.
            shadowOf(usage).addEvent("com.example.notes", now - 2_400_000L, UsageEvents.Event.MOVE_TO_FOREGROUND);
            shadowOf(usage).addEvent("com.example.notes", now - 1_200_000L, UsageEvents.Event.MOVE_TO_BACKGROUND);

            RecentAppMainActivity screen = Robolectric.buildActivity(RecentAppMainActivity.class).setup().get();
            View root = screen.getWindow().getDecorView();
            clickableWithText(root, "Screen time").performClick();
            idle(500);
            BarChart chart = find(root, BarChart.class, R.id.bar_chart);
            // Waits until the chart has its first data before the range is changed.
            for (int i = 0; i < 50 && chart.getBarData() == null; i++) {
                idle(200);
            }
            // Keeps the first data object; the later loop compares by identity to detect that new
            // data has arrived.
            Object today = chart.getBarData();
            View page = chart;
            // Walks up the parents from the chart to the first ancestor that contains
            // ll_stat_duration, so the duration selector belongs to the same page as this chart.
            while (page.findViewById(R.id.ll_stat_duration) == null) {
                page = (View) page.getParent();
            }
            page.findViewById(R.id.ll_stat_duration).performClick();
            idle(500);
            // The range options are in the dialog that the duration control opened.
            clickableWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Last hour").performClick();
            // Identity check: waits until the chart holds a different data object from the one
            // captured before the switch.
            for (int i = 0; i < 50 && chart.getBarData() == today; i++) {
                idle(200);
            }
            BarData data = (BarData) chart.getBarData();
            // The span bound, together with the two label checks below, means the hour is drawn
            // from 23:xx at the low end to 00:xx at the high end, in increasing x.
            assertTrue(data.xMax - data.xMin <= 61);
            assertTrue(chart.getXAxis().valueFormatter.getFormattedValue(data.xMin).startsWith("23:"));
            assertTrue(chart.getXAxis().valueFormatter.getFormattedValue(data.xMax).startsWith("00:"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
