/*
 * Deferred task that calls onEnded on the stored config-backed playback, which must also be an
 * EndListener or run throws ClassCastException.
 */
package app.ads.command;

import app.icons.ConfigBackedPlayback;
import app.icons.DelayedTask;
import app.icons.EndListener;

public final class EndCardTask implements DelayedTask {
    public final Object adElement;

    public EndCardTask(ConfigBackedPlayback baseAdapter) {
        this.adElement = baseAdapter;
    }

    @Override
    public final void run() {
        ((EndListener) this.adElement).onEnded();
    }
}
