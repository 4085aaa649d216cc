/*
 * Deferred task that, when run, calls hide on the stored AdRenderer and does nothing else.
 */
package app.ads.command;

import app.icons.AdRenderer;
import app.icons.DelayedTask;

public final class ShowCompleteTask implements DelayedTask {
    public final AdRenderer adElement;

    public ShowCompleteTask(AdRenderer adRenderer) {
        this.adElement = adRenderer;
    }

    @Override
    public final void run() {
        this.adElement.hide();
    }
}
