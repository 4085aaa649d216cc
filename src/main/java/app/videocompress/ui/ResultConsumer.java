/*
 * Receives whether the interstitial was shown, then posts DelayedResultRunnable with that flag and
 * the animate flag on the activity's main handler 500 ms later.
 */
package app.videocompress.ui;

import java.util.function.Consumer;

import ora.lib.videocompress.ui.activity.VideoCompressingActivity;

public final class ResultConsumer implements Consumer {

    public final VideoCompressingActivity activity;
    public final boolean animate;

    public ResultConsumer(VideoCompressingActivity activity, boolean animate) {
        this.activity = activity;
        this.animate = animate;
    }

    @Override
    public final void accept(final Object obj) {
        // The argument must be a Boolean; in the shown callers it is always Boolean.TRUE or
        // Boolean.FALSE.
        final Boolean showed = (Boolean) obj;
        activity.mainHandler.postDelayed(new DelayedResultRunnable(activity, animate, showed), 500L);
    }
}
