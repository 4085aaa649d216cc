/*
 * Yes-button handler for the discard prompt. Unless skipAd is true, it runs the interstitial ad
 * step; in every case it then finishes the compressing activity with RESULT_OK.
 */
package app.videocompress.ui;

import android.app.Activity;
import android.content.DialogInterface;

import ora.lib.videocompress.ui.activity.VideoCompressingActivity;

import app.remoteconfig2.RemoteConfigController;

import ad.appopen.AdManager;

public final class DiscardConfirmListener implements DialogInterface.OnClickListener {
    public final VideoCompressingActivity activity;
    public final Boolean skipAd;

    public DiscardConfirmListener(VideoCompressingActivity activity, Boolean skipAd) {
        this.activity = activity;
        this.skipAd = skipAd;
    }

    public final void onClick(DialogInterface dialog, int which) {
        int i = VideoCompressingActivity.INITIAL_STATE;
        // skipAd must be non-null, because unboxing a null Boolean throws NullPointerException.
        if (!this.skipAd.booleanValue()) {
            EmptyBooleanConsumer consumer = new EmptyBooleanConsumer();
            // The remote flag falls back to true, so the ad is shown unless the config turns it
            // off.
            boolean success = RemoteConfigController.getInstance().getBoolean("app", "ShowInterstitialAdBeforeTaskResult", true);
            if (success) {
              InterstitialAdCallback callback = new InterstitialAdCallback(this.activity, consumer);
              AdManager.getInstance().showInterstitialAd(this.activity, "I_TR_VideoCompress", callback);
            } else {
                Boolean bool = Boolean.FALSE;
                // With ads turned off, the consumer is called directly with false, and
                // EmptyBooleanConsumer ignores it.
                consumer.accept(bool);
            }
        }
        // Finishing does not wait for the ad callback; it runs right after showInterstitialAd
        // returns.
        this.activity.setResult(Activity.RESULT_OK);
        this.activity.finish();
    }
}
