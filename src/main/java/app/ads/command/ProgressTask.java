/*
 * Deferred task that casts the stored element to BandwidthListener and passes position, duration
 * and fraction, in that order, to onBandwidthSample.
 */
package app.ads.command;

import app.icons.BandwidthListener;
import app.icons.DelayedTask;

public final class ProgressTask implements DelayedTask {
    public final Object progress;
    public final long position;
    public final long duration;
    public final float fraction;

    /**
     * Parameter order matches field order, and a wrong element type surfaces only when run
     * executes, not at construction.
     */
    public ProgressTask(Object progress, long position, long duration, float fraction) {
        this.progress = progress;
        this.position = position;
        this.duration = duration;
        this.fraction = fraction;
    }

    @Override
    public final void run() {
        BandwidthListener bandwidthListener = (BandwidthListener) this.progress;
        long duration = this.duration;
        float fraction = this.fraction;
        bandwidthListener.onBandwidthSample(this.position, duration, fraction);
    }
}
