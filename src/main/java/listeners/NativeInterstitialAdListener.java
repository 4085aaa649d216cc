/*
 * Show callback for the native interstitial. A failed show clears the activity's nativeAd, while a
 * successful show restarts the close button's count-down from an empty progress bar and records
 * the showing under the activity's scene id.
 */
package listeners;

import ad.appopen.AdManager;

import android.os.CountDownTimer;
import android.view.View;

import ora.lib.ads.ui.activity.NativeInterstitialActivity;
import ora.lib.ads.ui.view.ButtonCountDownTimer;
import ora.lib.ads.ui.view.CountDownProgressButton;


public final class NativeInterstitialAdListener implements AdManager.ShowCallback {

    public final NativeInterstitialActivity activity;

    public NativeInterstitialAdListener(NativeInterstitialActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailed() {
        activity.nativeAd = null;
    }

    @Override
    public final void onAdShowed() {
        NativeInterstitialActivity activity = this.activity;
        NativeInterstitialActivity.LOG.debug("native ad showed");
        CountDownProgressButton closeButton = activity.closeButton;
        CountDownTimer countDownTimer = closeButton.countDownTimer;
        // Any running timer is cancelled first, so two count-downs never drive the button at once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        closeButton.numberText.setVisibility(View.VISIBLE);
        closeButton.progressBar.setVisibility(View.VISIBLE);
        closeButton.progressBar.setProgress(0);
        closeButton.closeIcon.setVisibility(View.GONE);
        // Progress, number, icon and finished flag are reset before the timer starts. Both long
        // arguments are 1000 × 5 = 5000, multiplied in long.
        closeButton.finished = false;
        closeButton.countDownTimer = new ButtonCountDownTimer(closeButton, (long) 1000 * (long) 5, (long) 1000 * (long) 5);
        closeButton.countDownTimer.start();
        app.ads.AdManager reporter = app.ads.AdManager.getInstance(activity);
        String sceneId = activity.sceneId;
        app.ads.AdManager.LOG.debug("==> reportNativeInterstitialShowed, sceneId: " + sceneId);
        reporter.recordInterstitialShown(sceneId);
    }
}
