/*
 * Deferred task that lazily creates the controller's DefaultAdPhaseController from its context,
 * its dispatcher and the layout request, attaches a PhaseListener of the controller, logs load and
 * starts loading the content.
 */
package app.ads.command;

import android.content.Context;

import ad.layout.LayoutRequest;
import app.icons.AdaptiveRenderer;
import app.icons.DelayedTask;
import app.phase.DefaultAdPhaseController;
import app.visibility.VisibilityDispatcher;

public final class StartPlaybackTask implements DelayedTask {
    public final AdController adController;
    public final LayoutRequest descriptor;

    public StartPlaybackTask(AdController adController, LayoutRequest descriptor) {
        this.adController = adController;
        this.descriptor = descriptor;
    }

    @Override
    public final void run() {
        AdController adController = this.adController;
        // An existing phase controller makes this a no-op, so running the task twice creates and
        // loads only one.
        if (adController.phaseController != null) {
            return;
        }
        Context context = adController.context;
        VisibilityDispatcher visibilityDispatcher = adController.dispatcher;
        LayoutRequest descriptor = this.descriptor;
        (adController.phaseController = new DefaultAdPhaseController(context, descriptor, visibilityDispatcher)).setListener(adController.new PhaseListener());
        DefaultAdPhaseController phaseController = adController.phaseController;
        AdaptiveRenderer.log(phaseController.logTarget, "load", false);
        phaseController.content.load();
    }
}
