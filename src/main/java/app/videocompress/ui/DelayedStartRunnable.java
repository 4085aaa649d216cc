/*
 * Schedules ShowInterstitialRunnable on the compressing activity's main handler 500 ms after this
 * runs, passing the animate flag through unchanged. The posted task, not this one, checks whether
 * the activity is finishing.
 */
package app.videocompress.ui;

import ora.lib.videocompress.ui.activity.VideoCompressingActivity;

public final class DelayedStartRunnable implements Runnable {

    public final VideoCompressingActivity activity;
    public final boolean animate;

    public DelayedStartRunnable(VideoCompressingActivity activity, boolean animate) {
        this.activity = activity;
        this.animate = animate;
    }

    @Override
    public final void run() {
        activity.mainHandler.postDelayed(new ShowInterstitialRunnable(activity, animate), 500L);
    }
}
