/*
 * Drives the widgets screen under Robolectric. Each test sets the device's battery or storage
 * figures, taps the screen's add button, then waits until the pinned widget's views show the
 * expected text. addWidget returns the drawn widget view. opens taps a view in that widget and
 * returns the class of the screen the resulting intent leads to through FeatureJump.follow. Both
 * helpers move the main looper's clock by hand, so setUp must run pauseFrames and enable pin
 * requests before either is used.
 */
package ora.lib.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.pauseFrames;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.time.Duration;

import antivirus.security.clean.master.battery.ora.R;
import device.AppTaskLauncher;
import ora.lib.battery.ui.activity.BatteryInfoMainActivity;
import ora.lib.mireria.ui.activity.PrepareScanJunkActivity;
import ora.lib.widget.activity.WidgetFunctionActivity;
import ora.lib.widget.provider.BaseWidgetProvider;
import ora.lib.widget.provider.EstimatedBatteryWidgetProvider;
import ora.lib.widget.provider.StorageUsageWidgetProvider;
import testsupport.FeatureJump;

/**
 * The widgets screen pins a widget on the home screen; the widget shows the battery or storage
 * figures of the device, and its button opens the feature's screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetsScreenTest {
    private Context context;
    private AppWidgetManager widgets;

    @Before
    public void setUp() {
        pauseFrames();
        context = RuntimeEnvironment.getApplication();
        // Each test's app gets its own widget thread, as each app process does.
        BaseWidgetProvider.handlerValue.initialized = false;
        widgets = AppWidgetManager.getInstance(context);
        // The launcher lets apps pin widgets.
        shadowOf(widgets).setRequestPinAppWidgetSupported(true);
    }

    /** Taps the add button on the widgets screen; the launcher pins the widget and asks it to draw. */
    private View addWidget(int addButton, Class<?> provider, int shownView, String shown) throws Exception {
        // The first idle lets the screen finish its start-up work before its add button is tapped,
        // and the second lets the pin request reach the shadow AppWidgetManager.
        WidgetFunctionActivity screen = Robolectric.buildActivity(WidgetFunctionActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.findViewById(addButton).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int[] ids = widgets.getAppWidgetIds(new ComponentName(context, provider));
        // Exactly one id means the single tap pinned a single widget of this provider, and ids[0]
        // is then the widget to read.
        assertEquals(1, ids.length);
        // As Android does for a newly placed widget.
        context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setComponent(new ComponentName(context, provider))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids));
        View widget = null;
        // Polls for up to 50 rounds of 100 ms of looper time plus 100 ms of real sleep, about 10 s
        // in all; the real sleep gives the widget's own thread time to post its drawing. It stops
        // once shownView reads exactly shown; otherwise it returns the last view it got, and the
        // caller's asserts report the mismatch.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            widget = shadowOf(widgets).getViewFor(ids[0]);
            TextView text = widget == null ? null : widget.findViewById(shownView);
            if (text != null && shown.contentEquals(text.getText().toString())) {
                break;
            }
            Thread.sleep(100);
        }
        assertNotNull(widget);
        return widget;
    }

    private static String opens(View button) throws Exception {
        // Clears the screens already recorded as started, so the intent read below can only come
        // from this click.
        FeatureJump.forgetStartedScreens();
        button.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent jump = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(jump);
        // The started intent is passed through FeatureJump.follow, and the class name of the
        // component of the intent it returns is what the caller compares; null from either step
        // fails the test.
        Intent feature = FeatureJump.follow(jump);
        assertNotNull(feature);
        return feature.getComponent().getClassName();
    }

    @Test
    public void batteryWidgetShowsTheLevelAndOpensBatteryInfo() throws Exception {
        // Level 64 of scale 100 gives the expected "64%". Status 3 is BatteryManager's discharging
        // value and plugged 0 means no power source, which is why the label must read the
        // not-charging tip. The broadcast is sticky, so a receiver registered later still gets
        // these values.
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 64)
                .putExtra("scale", 100).putExtra("status", 3).putExtra("plugged", 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        View widget = addWidget(R.id.btn_add_estimated_battery_widget, EstimatedBatteryWidgetProvider.class,
                R.id.tv_percentage, "64%");
        assertEquals("64%", ((TextView) widget.findViewById(R.id.tv_percentage)).getText().toString());
        assertEquals(context.getString(R.string.keep_text_tip_not_charging),
                ((TextView) widget.findViewById(R.id.tv_battery_label)).getText().toString());

        assertEquals(BatteryInfoMainActivity.class.getName(), opens(widget.findViewById(R.id.v_root)));
    }

    @Test
    public void storageWidgetShowsTheUsedSpaceAndOpensTheJunkCleaner() throws Exception {
        // 64 GB of internal storage, 16 GB of it free (4096-byte blocks).
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 16 * 1024 * 1024, 4 * 1024 * 1024, 4 * 1024 * 1024);
        AppTaskLauncher.refreshCache();

        // Used space is the total less the free space: 16,777,216 × 4096 bytes minus 4,194,304 ×
        // 4096 bytes is 48 GiB of 64 GiB, which the widget must render as "48.0G/64.0 G".
        View widget = addWidget(R.id.btn_add_clean_widget, StorageUsageWidgetProvider.class,
                R.id.tv_storage_usage, "48.0G/64.0 G");
        assertEquals("48.0G/64.0 G", ((TextView) widget.findViewById(R.id.tv_storage_usage)).getText().toString());

        assertEquals(PrepareScanJunkActivity.class.getName(), opens(widget.findViewById(R.id.btn_clean)));
    }
}
