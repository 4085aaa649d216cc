package ora.lib.recentapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Apps.app;
import static testsupport.Apps.install;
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

import java.time.Duration;

import ora.lib.recentapp.ui.activity.RecentAppMainActivity;

/** Recent apps lists the apps that were launched, read from the usage events once usage access is granted. */
@RunWith(RobolectricTestRunner.class)
public class RecentAppsScreenTest {

    @Test
    public void listsLaunchedApps() throws Exception {
        pauseFrames();
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName(), AppOpsManager.MODE_ALLOWED);
        install(context, app("com.example.notes", "Example Notes"), false);
        long now = System.currentTimeMillis();
        UsageStatsManager usage = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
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
}
