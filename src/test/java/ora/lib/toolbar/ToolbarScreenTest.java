/*
 * Walks from the notification settings to the toolbar setting and flips its toggle, then captures
 * the service intent and runs ToolbarService with it. It reads the posted notification from the
 * shadow NotificationManager and inflates the notification's collapsed RemoteViews into real
 * views. Finally it taps the torch button there and follows the resulting intent through
 * FeatureJump to TorchActivity. The started-activity and started-service queues are cleared before
 * the actions whose intents the test reads, so the next recorded intent comes from that action.
 */
package ora.lib.toolbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.find;
import static testsupport.Screens.pauseFrames;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.welvelix.common.ui.thinklist.ThinkToggleItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

import antivirus.security.clean.master.battery.ora.R;
import listitem.DeveloperItem;
import ora.lib.main.ui.activity.NotificationSettingActivity;
import ora.lib.toolbar.service.ToolbarService;
import ora.lib.toolbar.ui.activity.ToolbarSettingActivity;
import ora.lib.torch.ui.activity.TorchActivity;
import testsupport.FeatureJump;

/**
 * The notification settings open the toolbar setting, whose switch turns the toolbar on: the
 * toolbar service posts its notification with the toolbar's own views, and the torch button there
 * opens the torch.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolbarScreenTest {

    @Test
    public void switchTurnsTheToolbarOnAndItsTorchButtonOpensTheTorch() throws Exception {
        pauseFrames();
        Application context = RuntimeEnvironment.getApplication();

        NotificationSettingActivity settings = Robolectric.buildActivity(NotificationSettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Drops anything started while the settings screen was set up, so the next started
        // activity is the one caused by the click.
        shadowOf(context).clearNextStartedActivities();
        // The entry is found by its class, DeveloperItem, and the id 99.
        find(settings.getWindow().getDecorView(), DeveloperItem.class, 99).performClick();
        Intent open = shadowOf(context).getNextStartedActivity();
        assertNotNull(open);
        assertEquals(ToolbarSettingActivity.class.getName(), open.getComponent().getClassName());

        ToolbarSettingActivity screen = Robolectric.buildActivity(ToolbarSettingActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The switch is the DeveloperItem with id 1, cast to ThinkToggleItem. It must start off,
        // so that the click turns it on.
        ThinkToggleItem enable = (ThinkToggleItem) find(screen.getWindow().getDecorView(), DeveloperItem.class, 1);
        assertFalse(enable.getToggleButtonStatus());
        // Cleared so that getNextStartedService returns the service the toggle started.
        shadowOf(context).clearStartedServices();
        enable.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(enable.getToggleButtonStatus());
        Intent start = shadowOf(context).getNextStartedService();
        assertNotNull(start);
        assertEquals(ToolbarService.class.getName(), start.getComponent().getClassName());

        // Android runs the service that the switch started.
        ServiceController<ToolbarService> service = Robolectric.buildService(ToolbarService.class, start).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Looks up the notification by the id the service posts it under.
        Notification toolbar = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(180702);
        assertNotNull(toolbar);
        assertNotNull(toolbar.contentView);
        // The content view must use the collapsed toolbar layout.
        assertEquals(R.layout.keep_notification_toolbar_collapsed, toolbar.contentView.getLayoutId());

        // The status bar shows the toolbar's views; the user taps its torch button.
        View bar = toolbar.contentView.apply(context, new FrameLayout(context));
        FeatureJump.forgetStartedScreens();
        bar.findViewById(R.id.keep_ll_torch).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The tap starts an intent on the application that is not the torch screen itself;
        // FeatureJump.follow resolves it to the final feature intent.
        Intent jump = shadowOf(context).getNextStartedActivity();
        assertNotNull(jump);
        Intent feature = FeatureJump.follow(jump);
        assertNotNull(feature);
        assertEquals(TorchActivity.class.getName(), feature.getComponent().getClassName());
        // Destroys the service at the end of the test.
        service.destroy();
    }
}
