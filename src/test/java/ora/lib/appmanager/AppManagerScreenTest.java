/*
 * Tests the app manager screen against apps installed through test helpers. It checks three
 * things: that only launchable apps are listed, that an app's size is code bytes plus data bytes
 * with the cache not added again, and that the info sheet shows the "calculating" text when usage
 * access is granted but no storage stats exist. Each test builds AppManagerActivity and then polls
 * its view tree, idling 200 per round for at most 50 rounds, because the rows show up only after
 * setup returns. The assertions after each loop decide the outcome whether the loop ended early or
 * ran out.
 */
package ora.lib.appmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Apps.app;
import static testsupport.Apps.install;
import static testsupport.Screens.clickableWithText;
import static testsupport.Screens.idle;
import static testsupport.Screens.pauseFrames;
import static testsupport.Screens.showsText;

import android.app.AppOpsManager;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.os.Process;
import android.os.storage.StorageManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;


import antivirus.security.clean.master.battery.ora.R;
import ora.lib.appmanager.ui.activity.AppManagerActivity;

/** The app manager lists the installed apps that a user can launch. */
@RunWith(RobolectricTestRunner.class)
public class AppManagerScreenTest {

    @Test
    public void listsLaunchableAppsOnly() throws Exception {
        pauseFrames();
        Context context = RuntimeEnvironment.getApplication();
        // The last argument marks an app launchable (true) or not (false); only the first should
        // appear in the list.
        install(context, app("com.example.notes", "Example Notes"), true);
        install(context, app("com.example.service", "Example Service"), false);

        AppManagerActivity screen = Robolectric.buildActivity(AppManagerActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        for (int i = 0; i < 50 && !showsText(root, "Example Notes"); i++) {
            idle(200);
        }
        assertTrue(showsText(root, "Example Notes"));
        // The launchable row having appeared shows the list has loaded, so the missing service row
        // is a real absence and not a not-yet-loaded one.
        assertTrue(!showsText(root, "Example Service"));
    }

    @Test
    public void showsAppSizeWithCacheCountedOnce() throws Exception {
        pauseFrames();
        Context context = RuntimeEnvironment.getApplication();
        install(context, app("com.example.notes", "Example Notes"), true);
        // Usage-stats access is granted so the size can be read from the stats registered below.
        shadowOf((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName(),
                AppOpsManager.MODE_ALLOWED);
        // 30 MB of code and 20 MB of data, of which 10 MB are cache: the app takes 50 MB.
        StorageStats stats = ReflectionHelpers.callConstructor(StorageStats.class);
        // 30L << 20 is 30 × 1,048,576 = 31,457,280 bytes, which is 30 MB.
        ReflectionHelpers.setField(stats, "codeBytes", 30L << 20);
        ReflectionHelpers.setField(stats, "dataBytes", 20L << 20);
        // The cache lies within the data bytes: 30 + 20 gives the expected 50 MB, while adding the
        // 10 MB again would show 60 MB.
        ReflectionHelpers.setField(stats, "cacheBytes", 10L << 20);
        // The stats are keyed by default volume, package and current user, so a lookup under any
        // other key finds nothing.
        shadowOf((StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE))
                .addStorageStats(StorageManager.UUID_DEFAULT, "com.example.notes", Process.myUserHandle(), stats);

        AppManagerActivity screen = Robolectric.buildActivity(AppManagerActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        for (int i = 0; i < 50 && !showsText(root, "Size: 50 MB"); i++) {
            idle(200);
        }
        assertTrue(showsText(root, "Size: 50 MB"));
    }

    @Test
    public void infoSheetSaysCalculatingWhileSizeIsUnknownWithUsageAccess() throws Exception {
        pauseFrames();
        Context context = RuntimeEnvironment.getApplication();
        install(context, app("com.example.diary", "Example Diary"), true);
        shadowOf((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName(),
                AppOpsManager.MODE_ALLOWED);

        // No storage stats for the app: its size is not known yet.
        AppManagerActivity screen = Robolectric.buildActivity(AppManagerActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        DialogFragment sheet = null;
        // Clicks the row only while no sheet exists, then keeps idling until the fragment and its
        // dialog are both present, for at most 50 rounds.
        for (int i = 0; i < 50 && (sheet == null || sheet.getDialog() == null); i++) {
            View row = clickableWithText(root, "Example Diary");
            if (sheet == null && row != null) {
                row.performClick();
            }
            idle(200);
            sheet = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("AppInfoDialogFragment");
        }
        // The size text lives in the dialog's own window, so it is looked up from that decor view.
        TextView size = sheet.getDialog().getWindow().getDecorView().findViewById(R.id.tv_app_size);
        assertEquals(context.getString(R.string.calculating), size.getText().toString());
    }
}
