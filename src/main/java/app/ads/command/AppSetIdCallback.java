/*
 * Wraps one target for two callbacks: execute schedules an AdController phase to appear, and
 * onSuccess forwards a fetched AppSetIdInfo with the target to a static method of the target's
 * class.
 */
package app.ads.command;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;

import ad.layout.VisibilityTrigger;
import app.controller.ControllerTask;
import app.icons.DelayedTask;
import app.util.Consumer;
import app.util.UrlDecoder;

// Shared target: an AdController for execute, a platform instance for onSuccess.
public final class AppSetIdCallback implements Consumer, OnSuccessListener {
    public final Object target;

    public AppSetIdCallback(Object target) {
        this.target = target;
    }

    @Override
    public void execute(Object obj) {
        AdController adController = (AdController) this.target;
        AdPhaseController phase = (AdPhaseController) obj;
        // Enqueues a ControllerTask for the controller's pending value first, then dispatches the
        // Appear trigger.
        UrlDecoder.enqueue(adController.pending, new ControllerTask(adController));
        // Handed to the dispatcher with the phase's AdType and the Appear trigger; when run it
        // calls appearPhase for this phase.
        DelayedTask task = () -> adController.appearPhase(phase);
        adController.dispatcher.dispatch(phase.getAdType(), VisibilityTrigger.Appear, task);
    }

    @Override
    public void onSuccess(Object obj) {
        com.vungle.ads.internal.platform.c_2.a((com.vungle.ads.internal.platform.c_2) this.target, (AppSetIdInfo) obj);
    }
}
