/*
 * Deferred task that casts the stored element to AdRenderer and calls simulateClick with the
 * stored ClickPoint, passing the point on unchanged.
 */
package app.ads.command;

import app.icons.AdRenderer;
import app.icons.DelayedTask;
import app.input.ClickPoint;

public final class SimulateClickTask implements DelayedTask {
    public final Object adElement;
    public final ClickPoint point;

    public SimulateClickTask(Object adElement, ClickPoint point) {
        this.adElement = adElement;
        this.point = point;
    }

    @Override
    public final void run() {
        ((AdRenderer) this.adElement).simulateClick(this.point);
    }
}
