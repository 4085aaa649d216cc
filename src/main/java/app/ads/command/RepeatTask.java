/*
 * Deferred task that calls onReady on the stored element, cast to ReadyListener only when run.
 */
package app.ads.command;

import app.icons.DelayedTask;
import app.icons.ReadyListener;

public final class RepeatTask implements DelayedTask {
    public final Object primeController;

    public RepeatTask(Object primeController) {
        this.primeController = primeController;
    }

    @Override
    public final void run() {
        ((ReadyListener) this.primeController).onReady();
    }
}
