package app.ads.command;

import app.util.Consumer;

/**
 * Consumer that removes the given phase from its controller's phases; the argument must be an
 * AdPhaseController or the cast throws.
 */
public final class RemoveListenerTask implements Consumer {
    public final AdController adController;

    public RemoveListenerTask(AdController adController) {
        this.adController = adController;
    }

    @Override
    public final void execute(Object obj) {
        AdPhaseController phase = (AdPhaseController) obj;
        this.adController.phases.remove(phase);
    }
}
