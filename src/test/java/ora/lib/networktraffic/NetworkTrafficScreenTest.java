/*
 * Checks the network traffic screen against a test implementation of the system's network stats
 * binder service, registered with ShadowServiceManager so the app's stats queries reach it.
 * openScreen allows usage access and installs an app whose uid is APP_UID. It maps that uid back
 * to the package, registers the service and waits until the app's name is listed. The service
 * reports usage only for query windows containing a moment one minute in the past, and splits each
 * total between received and sent bytes. One test compares the shown sizes with the app's own
 * formatter; the other draws the usage bar into a bitmap and checks its colour.
 */
package ora.lib.networktraffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Apps.app;
import static testsupport.Apps.install;
import static testsupport.Screens.find;
import static testsupport.Screens.idle;
import static testsupport.Screens.pauseFrames;
import static testsupport.Screens.showsText;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.INetworkStatsService;
import android.net.INetworkStatsSession;
import android.net.NetworkStats;
import android.net.NetworkTemplate;
import android.os.Process;
import android.os.SystemClock;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import fileutil.PathUtils;
import antivirus.security.clean.master.battery.ora.R;
import ora.lib.networktraffic.ui.activity.NetworkTrafficMainActivity;
import ora.lib.networktraffic.ui.view.NetworkTrafficUsageBarView;

/**
 * With usage access granted, the network traffic screen lists an app with the mobile and Wi-Fi
 * bytes that the system's network stats give for it this month.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkTrafficScreenTest {
    private static final int APP_UID = 10234;
    /**
     * 3 × 1024 × 1024 = 3145728 bytes, and the Wi-Fi figure below is 5242880, so the listed total
     * is 8388608 bytes.
     */
    private static final long MOBILE_BYTES = 3L * 1024 * 1024;
    private static final long WIFI_BYTES = 5L * 1024 * 1024;

    /** The system's network stats service: the app used its bytes a minute ago. */
    private static final class UsageStatsService extends INetworkStatsService.Default {
        /**
         * Fixed when the service is built. A query window [start, end) that contains this moment
         * gets the bytes; any other window gets none.
         */
        final long usedAt = System.currentTimeMillis() - 60_000L;
        final long mobileBytes;

        UsageStatsService(long mobileBytes) {
            this.mobileBytes = mobileBytes;
        }

        @Override
        public INetworkStatsSession openSessionForUsageStats(int flags, String callingPackage) {
            return new INetworkStatsSession.Default() {
                @Override
                public NetworkStats getDeviceSummaryForNetwork(NetworkTemplate template, long start, long end) {
                    // The device summary reports under UID_ALL, while the per-uid summary reports
                    // under APP_UID, so the per-app rows belong to the package mapped to that uid.
                    return stats(start <= usedAt && usedAt < end ? bytes(template) : 0L, NetworkStats.UID_ALL);
                }

                @Override
                public NetworkStats getSummaryForAllUid(NetworkTemplate template, long start, long end, boolean includeTags) {
                    return stats(start <= usedAt && usedAt < end ? bytes(template) : 0L, APP_UID);
                }
            };
        }

        private long bytes(NetworkTemplate template) {
            // Any template other than Wi-Fi counts as mobile, which gives zero when the Wi-Fi-only
            // test passes 0.
            return template.getMatchRule() == NetworkTemplate.MATCH_WIFI ? WIFI_BYTES : mobileBytes;
        }

        private static NetworkStats stats(long bytes, int uid) {
            // A capacity of 1 is enough for the single entry. insertEntry's result is reassigned,
            // so the returned object holds the entry.
            NetworkStats stats = new NetworkStats(SystemClock.elapsedRealtime(), 1);
            // Zero bytes give empty stats with no entry, rather than a row of zeros.
            if (bytes > 0) {
                stats = stats.insertEntry(new NetworkStats.Entry(null, uid, NetworkStats.SET_DEFAULT, NetworkStats.TAG_NONE,
                        NetworkStats.METERED_NO, NetworkStats.ROAMING_NO, NetworkStats.DEFAULT_NETWORK_NO,
                        bytes / 2, 10, bytes - bytes / 2, 10, 0));
            }
            return stats;
        }
    }

    @After
    public void tearDown() {
        // The stats service added below stays in the shared service table otherwise.
        Map<String, ?> services = ReflectionHelpers.getStaticField(ShadowServiceManager.class, "binderServices");
        // binderServices is a static map in the shadow, so without this removal a later test would
        // still get this service.
        services.remove(Context.NETWORK_STATS_SERVICE);
    }

    @Test
    public void listsAppTraffic() throws Exception {
        View root = openScreen(MOBILE_BYTES);
        // The expected strings come from the app's own size formatter with the same arguments, so
        // the check does not depend on its units or rounding.
        assertTrue(showsText(root, PathUtils.formatSize(1, MOBILE_BYTES + WIFI_BYTES)));
        assertTrue(showsText(root, PathUtils.formatSize(1, MOBILE_BYTES)));
        assertTrue(showsText(root, PathUtils.formatSize(1, WIFI_BYTES)));
    }

    /** An app that used Wi-Fi only gets its usage bar in the Wi-Fi colour. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void wifiOnlyAppBarInWifiColour() throws Exception {
        // Mobile bytes of 0 leave only Wi-Fi usage for the app.
        View root = openScreen(0L);
        View bar = find(root, NetworkTrafficUsageBarView.class, 0);
        // Native graphics mode makes drawing produce real pixels. The bar must already be laid out
        // so that its width and height are non-zero.
        Bitmap bitmap = Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888);
        bar.draw(new Canvas(bitmap));
        // The centre pixel is sampled, and it must equal the primary colour.
        assertEquals(root.getContext().getColor(R.color.colorPrimary), bitmap.getPixel(bar.getWidth() / 2, bar.getHeight() / 2));
    }

    private View openScreen(long mobileBytes) throws Exception {
        pauseFrames();
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName(), AppOpsManager.MODE_ALLOWED);
        PackageInfo info = app("com.example.maps", "Example Maps");
        info.applicationInfo.uid = APP_UID;
        install(context, info, false);
        // Maps the uid back to the package so that stats keyed by uid can be shown under the app's
        // name.
        shadowOf(context.getPackageManager()).setPackagesForUid(APP_UID, info.packageName);
        ShadowServiceManager.addBinderService(Context.NETWORK_STATS_SERVICE, INetworkStatsService.class, new UsageStatsService(mobileBytes));

        NetworkTrafficMainActivity screen = Robolectric.buildActivity(NetworkTrafficMainActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        // Up to 80 idle rounds of 500 ms for the list to load; the following assertion fails if
        // the name never appears.
        for (int i = 0; i < 80 && !showsText(root, "Example Maps"); i++) {
            idle(500);
        }
        assertTrue(showsText(root, "Example Maps"));
        return root;
    }
}
