/*
 * Deferred task that signals the end of an ad by calling onEnded on the stored renderer, which
 * must also implement EndListener.
 */
package app.ads.command;

import app.icons.AdRenderer;
import app.icons.DelayedTask;
import app.icons.EndListener;

public final class CloseAdTask implements DelayedTask {
    public final Object adElement;

    public CloseAdTask(AdRenderer adRenderer) {
        this.adElement = adRenderer;
    }

    @Override
    public final void run() {
        ((EndListener) this.adElement).onEnded();
    }
}
