/*
 * Runs the torch screen under Robolectric against a camera service that reports a single camera,
 * id "0", with a flash. Each test builds the screen and lets the main looper run for one second of
 * fake time so that delayed work finishes. It then reads the shadow camera service's torch mode
 * for id "0". The first test toggles the switch twice, and the second recreates the screen from a
 * saved Bundle. Both tests end by pausing, stopping and destroying the screen, and expect the
 * torch to be off.
 */
package ora.lib.torch;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.pauseFrames;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.time.Duration;

import antivirus.security.clean.master.battery.ora.R;
import ora.lib.torch.ui.activity.TorchActivity;

/** The torch lights as its screen opens; the switch turns it off and on; leaving turns it off. */
@RunWith(RobolectricTestRunner.class)
public class TorchScreenTest {

    @Test
    public void switchTurnsTheTorchOffAndOn() {
        pauseFrames();
        CameraManager cameras = phoneWithFlash();

        ActivityController<TorchActivity> controller = Robolectric.buildActivity(TorchActivity.class).setup();
        // idleFor moves the main looper's clock forward by one second and runs every task due in
        // that time, so any posted or delayed torch call has run before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(shadowOf(cameras).getTorchMode("0"));

        // Each click on the same button flips the torch, so the two clicks give off and then on.
        controller.get().findViewById(R.id.iv_torch_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(shadowOf(cameras).getTorchMode("0"));

        controller.get().findViewById(R.id.iv_torch_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(shadowOf(cameras).getTorchMode("0"));

        controller.pause().stop().destroy();
        // idle() runs the tasks that teardown posted without moving the clock, which is enough for
        // the torch to go off.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadowOf(cameras).getTorchMode("0"));
    }

    @Test
    public void torchStaysOnWhenTheScreenRotates() {
        pauseFrames();
        CameraManager cameras = phoneWithFlash();

        ActivityController<TorchActivity> controller = Robolectric.buildActivity(TorchActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(shadowOf(cameras).getTorchMode("0"));

        // Rotating the phone destroys the screen and creates it again from its saved state.
        Bundle saved = new Bundle();
        // saveInstanceState has to come before destroy so that the Bundle holds the screen's
        // state, and setup(saved) passes that Bundle to the new screen's creation.
        controller.pause().stop().saveInstanceState(saved).destroy();
        controller = Robolectric.buildActivity(TorchActivity.class).setup(saved);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(shadowOf(cameras).getTorchMode("0"));

        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadowOf(cameras).getTorchMode("0"));
    }

    /** A phone with a back camera that has a flash. */
    private static CameraManager phoneWithFlash() {
        Context context = RuntimeEnvironment.getApplication();
        CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
        // The flash is declared in two places: in the camera's characteristics here, and as the
        // FEATURE_CAMERA_FLASH system feature below.
        shadowOf(camera).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        CameraManager cameras = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        // Registering the camera under id "0" is what makes getTorchMode("0") in the tests read
        // this camera.
        shadowOf(cameras).addCamera("0", camera);
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        return cameras;
    }
}
