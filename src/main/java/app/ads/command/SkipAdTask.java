/*
 * Deferred task that ends the stored renderer's ad by calling onEnded, so the renderer must also
 * implement EndListener.
 */
package app.ads.command;

import app.icons.AdRenderer;
import app.icons.DelayedTask;
import app.icons.EndListener;

public final class SkipAdTask implements DelayedTask {
    public final Object adElement;

    public SkipAdTask(AdRenderer adRenderer) {
        this.adElement = adRenderer;
    }

    @Override
    public final void run() {
        ((EndListener) this.adElement).onEnded();
    }
}
