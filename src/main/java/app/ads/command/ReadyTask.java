/*
 * Deferred task that calls show on the stored AdRenderer when run.
 */
package app.ads.command;

import app.icons.AdRenderer;
import app.icons.DelayedTask;

public final class ReadyTask implements DelayedTask {
    public final AdRenderer adElement;

    public ReadyTask(AdRenderer adRenderer) {
        this.adElement = adRenderer;
    }

    @Override
    public final void run() {
        this.adElement.show();
    }
}
