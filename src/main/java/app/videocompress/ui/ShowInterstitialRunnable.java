/*
 * Decides whether to show an interstitial before the compress result and passes the outcome to a
 * ResultConsumer. When the remote flag is on (its default argument is true), the ad goes through
 * AdManager wrapped in an InterstitialAdCallback; otherwise the consumer gets false at once.
 */
package app.videocompress.ui;

import ad.appopen.AdManager;
import remoteconfig.RemoteConfigHelper;

import ora.lib.videocompress.ui.activity.VideoCompressingActivity;

public final class ShowInterstitialRunnable implements Runnable {

    public final VideoCompressingActivity activity;
    public final boolean animate;

    public ShowInterstitialRunnable(VideoCompressingActivity activity, boolean animate) {
        this.activity = activity;
        this.animate = animate;
    }

    @Override
    public final void run() {
        int initialState = VideoCompressingActivity.INITIAL_STATE;
        // A finishing activity gets neither the ad nor the result.
        if (activity.isFinishing()) {
            return;
        }
        final ResultConsumer callback = new ResultConsumer(activity, animate);
        if (RemoteConfigHelper.getInstance().getBoolean("app", "ShowInterstitialAdBeforeTaskResult", true)) {
            AdManager.getInstance().showInterstitialAd(activity, "I_TR_VideoCompress", new InterstitialAdCallback(activity, callback));
        } else {
            callback.accept(Boolean.FALSE);
        }
    }
}
