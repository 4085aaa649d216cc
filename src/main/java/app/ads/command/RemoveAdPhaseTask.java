/*
 * Deferred task that logs the phase being torn down, hands it to UrlDecoder.enqueue with a
 * RemoveListenerTask that removes a phase from the controller's phases, and then asks the
 * controller to destroy the phase.
 */
package app.ads.command;

import app.icons.AdaptiveRenderer;
import app.icons.DelayedTask;
import app.util.LogTarget;
import app.util.UrlDecoder;

public final class RemoveAdPhaseTask implements DelayedTask {
    public final AdController adController;
    public final AdPhaseController phase;

    public RemoveAdPhaseTask(AdController adController, AdPhaseController phase) {
        this.adController = adController;
        this.phase = phase;
    }

    @Override
    public final void run() {
        AdController adController = this.adController;
        LogTarget logTarget = adController.logTarget;
        Object[] args = new Object[1];
        AdPhaseController phase = this.phase;
        args[0] = phase;
        // The format takes one argument, the phase itself, rendered through %s.
        AdaptiveRenderer.log(logTarget, "removeAndDestroyAdPhaseController (%s)", false, args);
        UrlDecoder.enqueue(phase, new RemoveListenerTask(adController));
        adController.destroyPhase(phase);
    }
}
