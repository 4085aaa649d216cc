/*
 * Holds a NativeInterstitialActivity reference as a count-down finish callback and declares no
 * methods of its own.
 */
package listeners;

import ora.lib.ads.ui.activity.NativeInterstitialActivity;
import ora.lib.ads.ui.view.CountDownProgressButton;

public final class CountDownListener implements CountDownProgressButton.FinishCallback {

    public final NativeInterstitialActivity activity;

    public CountDownListener(NativeInterstitialActivity activity) {
        this.activity = activity;
    }
}
