/*
 * Installs a fake app that requests CAMERA, RECORD_AUDIO and INTERNET, opens the permission
 * manager screen, and polls the main looper until the pluralised count for two permissions
 * appears. It then checks that both the app label and that count are on screen, so one of the
 * three requested permissions must be left out of the count.
 */
package ora.lib.permissionmanager;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Apps.app;
import static testsupport.Apps.install;
import static testsupport.Screens.pauseFrames;
import static testsupport.Screens.showsText;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import antivirus.security.clean.master.battery.ora.R;
import ora.lib.permissionmanager.ui.activity.PermissionManagerMainActivity;

/** The permission manager lists installed apps with how many sensitive permissions each asks for. */
@RunWith(RobolectricTestRunner.class)
public class PermissionManagerScreenTest {

    @Test
    public void listsAppWithItsSensitivePermissions() throws Exception {
        pauseFrames();
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo info = app("com.example.recorder", "Example Recorder");
        info.requestedPermissions = new String[]{
                "android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.INTERNET"};
        install(context, info, false);

        PermissionManagerMainActivity screen =
                Robolectric.buildActivity(PermissionManagerMainActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        // The expected text comes from the same plural resource, with quantity 2 and format
        // argument 2, so the check follows the current locale's wording rather than a fixed
        // string.
        String count = context.getResources().getQuantityString(R.plurals.comment_sensitive_permission_count, 2, 2);
        // Bounded poll of at most 50 rounds. Each round sleeps 100 ms of real time, so work on
        // other threads can progress, then advances the main looper by 200 ms.
        for (int i = 0; i < 50 && !showsText(root, count); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        // Both asserts run after the loop, so a timeout fails here instead of passing silently.
        assertTrue(showsText(root, "Example Recorder"));
        assertTrue(showsText(root, count));
    }
}
