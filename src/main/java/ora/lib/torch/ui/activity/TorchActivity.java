/*
 * Runs a full-screen flashlight that switches the camera torch through CameraManager, using the
 * camera id and on/off flag held in a ClipboardEntryFilter. Each toggle updates the button and
 * glow, vibrates when turning on, and posts a BooleanFlagHolder on EventBus that ToolbarService
 * uses to refresh its toolbar. The torch is toggled on create and on each new intent, and turned
 * off in onDestroy; leaving the screen first goes through an interstitial ad.
 */
package ora.lib.torch.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.os.Vibrator;

import ad.appopen.AdManager;

import adtype.AdType;

import androidx.core.content.ContextCompat;

import antivirus.security.clean.master.battery.ora.R;

import app.util.InterstitialUtils;

import app.core.ThLogger;

import mvp.AppView;

import org.greenrobot.eventbus.EventBus;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.torch.ui.view.TorchView;

import app.util.flags.BooleanFlagHolder;

import torchcontrol.ClipboardEntryFilter;

import listeners2.ClipboardDialogListener;

public class TorchActivity extends AppBaseActivity<AppView> {

    public static final ThLogger LOG = new ThLogger("TorchActivity");

    private static final String KEY_TORCH_ON = "torch_on";

    public TorchView torchView;
    public ClipboardEntryFilter torchController;
    public Vibrator vibrator;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_torch);

        // Marks entry to the I_Torch scene, the same name finish passes when showing the
        // interstitial.
        AdManager.getInstance().onSceneEntered(AdType.Interstitial, "I_Torch");

        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.bg_torch));

        torchView = (TorchView) findViewById(R.id.torch_view);
        torchView.setListener(new ClipboardDialogListener(this));

        torchController = new ClipboardEntryFilter(this);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        // Toggles on a fresh start, and after recreation only if the torch was on before
        // onDestroy switched it off.
        if (savedInstanceState == null || savedInstanceState.getBoolean(KEY_TORCH_ON)) {
            toggleTorch();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved before onDestroy switches the torch off, so the bundle holds the state the user
        // left it in.
        outState.putBoolean(KEY_TORCH_ON, torchController.torchOn);
    }

    @Override
    public final void finish() {
        // Closing is deferred to the ad flow; both callbacks call finishActivity, so the screen
        // closes whether the ad shows or fails.
        InterstitialUtils.showInterstitialWithLoading(this, "I_Torch", new InterstitialUtils.InterstitialCallback() {
            @Override
            public final void onAdShown() {
                TorchActivity.this.finishActivity();
            }

            @Override
            public final void onAdFailed(Activity activity) {
                TorchActivity.this.finishActivity();
            }
        });
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Each new intent flips the torch, so delivering a new intent while the screen is open
        // switches the light on or off.
        toggleTorch();
    }

    @Override
    public final void onDestroy() {
        // Turning off here means closing the screen never leaves the torch lit, and that final
        // toggle also posts false to the toolbar.
        if (torchController.isFlashAvailable() && torchController.torchOn) {
            toggleTorch();
        }
        super.onDestroy();
    }

    public final void toggleTorch() {
        // Without a flash unit nothing changes: no UI update and no event, only a log line.
        if (torchController.isFlashAvailable()) {
            ClipboardEntryFilter controller = torchController;
            ThLogger controllerLog = ClipboardEntryFilter.LOG;
            CameraManager cameraManager = controller.cameraManager;
            // torchOn is flipped only after setTorchMode succeeds; with a null camera manager or
            // camera id, or a camera error, it keeps its old value.
            if (!controller.torchOn) {
                if (cameraManager != null) {
                    String cameraId = controller.cameraId;
                    if (cameraId != null) {
                        try {
                            cameraManager.setTorchMode(cameraId, true);
                            controller.torchOn = true;
                        } catch (CameraAccessException | IllegalArgumentException e) {
                            controllerLog.error(null, e);
                        }
                    }
                }
            } else if (cameraManager != null) {
                String cameraId = controller.cameraId;
                if (cameraId != null) {
                    try {
                        cameraManager.setTorchMode(cameraId, false);
                        controller.torchOn = false;
                    } catch (CameraAccessException | IllegalArgumentException e) {
                        controllerLog.error(null, e);
                    }
                }
            }

            // The UI and event use the state actually reached, not the one asked for, so a failed
            // switch posts the unchanged state again.
            boolean turnOn = torchController.torchOn;
            if (turnOn) {
                // The 200 ms vibration happens only when the torch ends up on.
                vibrator.vibrate(200L);
                torchView.buttonView.setImageResource(R.drawable.img_vector_torch_button_on);
                torchView.lightView.animate().alpha(1.0F).start();
            } else {
                torchView.buttonView.setImageResource(R.drawable.img_vector_torch_button_off);
                torchView.lightView.animate().alpha(0.0F).start();
            }
            EventBus eventBus = EventBus.getDefault();
            BooleanFlagHolder event = new BooleanFlagHolder();
            event.enabled = turnOn;
            eventBus.post(event);
        } else {
            LOG.debug("No flashlight");
        }
    }

}
