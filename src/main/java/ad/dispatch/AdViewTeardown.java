/*
 * As a delayed task, undoes an ad host's attachment. It detaches the host from its recorded
 * parent, forgets that parent and its layout params, logs a collapse and resumes the phase
 * controller. The holder's parent reference is the shared state, and it is null after execute, so
 * a repeat call skips the detach.
 */
package ad.dispatch;

import android.view.ViewGroup;

import adview.AdViewBinding;
import adview.AdViewUnbinder;
import adview.UrlDecoder;
import app.ads.command.AdPhaseController;
import app.ads.command.AdPresentationState;
import app.icons.AdaptiveRenderer;
import app.icons.DelayedTask;

import java.lang.ref.Reference;

public final class AdViewTeardown implements DelayedTask {
    public final AnimationHost host;

    public AdViewTeardown(AnimationHost host) {
        this.host = host;
    }

    @Override
    public final void execute() {
        AnimationHost host = this.host;
        AdViewBinding holder = host.holder;
        // Detach the host from the parent it was attached to, if that parent is still alive.
        Reference parentRef = holder.parentRef;
        if (parentRef != null) {
            ViewGroup parent = (ViewGroup) parentRef.get();
            if (parent != null) {
                AdViewUnbinder.detach(parent, host, holder.params);
            }
        }
        // Clearing the reference and nulling both fields releases the parent view and its params
        // once the detach is done.
        Reference staleRef = holder.parentRef;
        if (staleRef != null) {
            staleRef.clear();
        }
        holder.parentRef = null;
        holder.params = null;
        AdPresentationState adPresentationState = host.state;
        AdaptiveRenderer.log(adPresentationState.owner, "onCollapsed", false);
        AdPhaseController adPhaseController = adPresentationState.phase;
        int level = UrlDecoder.level;
        // Resume runs only when a phase controller is set; the log line above is written either
        // way.
        if (adPhaseController != null) {
            adPhaseController.resume();
        }
    }
}
