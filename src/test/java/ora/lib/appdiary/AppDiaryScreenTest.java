/*
 * Two checks on the app diary screen, each driven by the usage-stats op in AppOpsManager. With the
 * op allowed, a package with a daily usage record is installed, and the screen must list its label
 * after polling for up to about five seconds. With the op ignored, tapping Grant must start the
 * system's usage access settings. Each test sets the op mode itself because the screen branches on
 * it.
 */
package ora.lib.appdiary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Apps.app;
import static testsupport.Apps.install;
import static testsupport.Screens.clickableWithText;
import static testsupport.Screens.pauseFrames;
import static testsupport.Screens.showsText;

import android.app.AppOpsManager;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.time.Duration;

import ora.lib.appdiary.ui.activity.AppDiaryActivity;

/** The app diary's today page lists the apps used in the last day, once usage access is granted. */
@RunWith(RobolectricTestRunner.class)
public class AppDiaryScreenTest {

    @Test
    public void listsAppsUsedToday() throws Exception {
        pauseFrames();
        Context context = RuntimeEnvironment.getApplication();
        // MODE_ALLOWED for this uid and package is the usage access grant that the list depends
        // on.
        shadowOf((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        install(context, app("com.example.notes", "Example Notes"), false);
        long now = System.currentTimeMillis();
        UsageStatsManager usage = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        // The daily record is first seen one hour ago (3,600,000 ms), last stamped one minute ago
        // and last used ten minutes ago, with 30 minutes (1,800,000 ms) in the foreground, all
        // inside the last day.
        shadowOf(usage).addUsageStats(UsageStatsManager.INTERVAL_DAILY,
                ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName("com.example.notes")
                        .setFirstTimeStamp(now - 3_600_000L).setLastTimeStamp(now - 60_000L)
                        .setLastTimeUsed(now - 600_000L).setTotalTimeInForeground(1_800_000L).build());

        AppDiaryActivity screen = Robolectric.buildActivity(AppDiaryActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        // Runs up to 50 rounds: each sleeps 100 ms of real time so background loading can
        // progress, then advances the main looper 200 ms so posted results reach the views.
        for (int i = 0; i < 50 && !showsText(root, "Example Notes"); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertTrue(showsText(root, "Example Notes"));
    }

    @Test
    public void grantOpensUsageAccessSettings() {
        pauseFrames();
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName(), AppOpsManager.MODE_IGNORED);
        AppDiaryActivity screen = Robolectric.buildActivity(AppDiaryActivity.class).setup().get();
        clickableWithText(screen.getWindow().getDecorView(), "Grant").performClick();
        // A phone with no maker's guide gets the system's usage access list.
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
    }
}
