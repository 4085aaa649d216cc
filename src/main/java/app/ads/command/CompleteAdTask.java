/*
 * Deferred task that reports completion by calling onEnded on the stored playback controller; the
 * cast fails unless that controller also implements EndListener.
 */
package app.ads.command;

import app.icons.BasePlaybackController;
import app.icons.DelayedTask;
import app.icons.EndListener;

public final class CompleteAdTask implements DelayedTask {
    public final Object adElement;

    public CompleteAdTask(BasePlaybackController basePlaybackController) {
        this.adElement = basePlaybackController;
    }

    @Override
    public final void run() {
        ((EndListener) this.adElement).onEnded();
    }
}
