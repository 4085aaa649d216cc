/*
 * Dispatches a click according to an action code fixed at construction, casting the untyped target
 * to the class that code expects. Code 0 toggles the torch through the torch view's listener, and
 * 1 closes the duplicate-files screen. Code 2 logs an analytics event and closes the USB flash
 * disk dialog along with its activity. Code 3 leaves the engine init screen through an
 * interstitial once the engine is ready, and any other code passes the view to n_2.a. A target of
 * the wrong type for its code throws ClassCastException.
 */
package app.ui.click;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.vungle.ads.internal.ui.view.n_2;

import ora.lib.common.ui.activity.UsbFlashDiskDialogActivity;
import ora.lib.duplicatefiles.ui.activity.DuplicateFilesMainActivity;
import ora.lib.main.ui.activity.InitEngineActivity;
import ora.lib.torch.ui.activity.TorchActivity;
import ora.lib.torch.ui.view.TorchView;

import app.util.InterstitialUtils;
import app.lifecycle.Analytics;
import app.core.ThLogger;

import listeners2.ClipboardDialogListener;

public final class ActionClickListener implements View.OnClickListener {
    // selects which kind of target this listener handles
    public final int action;
    public final Object target;

    public ActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        final int action = this.action;
        final Object target = this.target;
        switch (action) {
            case 0:
                final TorchView torchView = (TorchView) target;
                final TorchView.TorchListener torchListener = torchView.listener;
                // The listener's owner is cast to TorchActivity; with no listener set, the click
                // does nothing.
                if (torchListener != null) {
                    ClipboardDialogListener clipboardListener = (ClipboardDialogListener) torchListener;
                    final TorchActivity torchActivity = (TorchActivity) clipboardListener.owner;
                    ThLogger torchLog = TorchActivity.LOG;
                    torchActivity.toggleTorch();
                }
                break;
            case 1:
                final DuplicateFilesMainActivity duplicateFilesActivity = (DuplicateFilesMainActivity) target;
                ThLogger thLog = DuplicateFilesMainActivity.LOG6;
                duplicateFilesActivity.finish();
                break;
            case 2:
                final UsbFlashDiskDialogActivity.UsbFlashDiskDialogFragment fragment = (UsbFlashDiskDialogActivity.UsbFlashDiskDialogFragment) target;
                final Analytics analytics = Analytics.getInstance();
                final String eventName = "ACT_USB_CloseFlashDiskDialog";
                // The event is sent before the null check, so it is recorded even when the
                // fragment is detached.
                analytics.sendEvent(eventName, null);
                final FragmentActivity hostActivity = fragment.getActivity();
                if (hostActivity != null) {
                    // The dialog is dismissed first and then its host activity finishes; a
                    // detached fragment skips both.
                    fragment.dismissSafely(hostActivity);
                    hostActivity.finish();
                }
                break;
            case 3:
                final InitEngineActivity initEngineActivity = (InitEngineActivity) target;
                // Ignored until engineReady is set. After that, the I_InitEngine interstitial is
                // shown with a loading step and given a navigator built for this activity.
                if (initEngineActivity.engineReady) {
                    ora.lib.main.ui.activity.MainActivityNavigator navigator = new ora.lib.main.ui.activity.MainActivityNavigator(initEngineActivity);
                    final String sceneId = "I_InitEngine";
                    InterstitialUtils.showInterstitialWithLoading(initEngineActivity, sceneId, navigator);
                }
                break;
            default:
                final n_2 self5 = (n_2) target;
                n_2.a(self5, v);
                break;
        }
    }
}
