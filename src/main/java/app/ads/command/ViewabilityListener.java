/*
 * Consumer that records an ad being shown and ignores its argument. On the direct path, the call
 * that first sets the state's expired flag notifies ViewabilityShow, queues an AppSetIdCallback
 * for the controller, and posts an AdStateNotifier to the UI thread if the animation host still
 * exists with a ready renderer; otherwise only markShown runs.
 */
package app.ads.command;

import ads.state.AdEvents;
import ads.state.AdState;

import ad.dispatch.AnimationHost;
import ad.dispatch.AdStateNotifier;
import app.icons.AdaptiveRenderer;
import app.util.Consumer;
import app.util.UiThread;
import app.util.UrlDecoder;

public final class ViewabilityListener implements Consumer {
    public final AdController adController;
    public final boolean canUseDirect;

    public ViewabilityListener(AdController adController, boolean canUseDirect) {
        this.adController = adController;
        this.canUseDirect = canUseDirect;
    }

    @Override
    public final void execute(Object obj) {
        AdController adController = this.adController;
        boolean canUseDirect = this.canUseDirect;
        AdState adState = adController.adState;
        if (canUseDirect) {
            // compareAndSet returns true only for the call that flips expired from false to true,
            // so repeated calls do not notify again while the flag stays set.
            boolean wasEmpty = adState.expired.compareAndSet(false, true);
            if (wasEmpty) {
                adState.notifyListeners(AdEvents.AdStateEvent.ViewabilityShow);
            }
            if (wasEmpty) {
                UrlDecoder.enqueue(adController.queue, new AppSetIdCallback(adController));
                AnimationHost.HostRef hostRef = adController.animationHost;
                AnimationHost animationHost = (AnimationHost) hostRef.ref.get();
                // A null host from the reference, or a renderer that is not ready, skips the shown
                // notice while the other steps still happen.
                if (animationHost != null && animationHost.renderer.isReady()) {
                    AdaptiveRenderer.log(animationHost.logTarget, "notifyAdShown", false);
                    UiThread.post(new AdStateNotifier(animationHost));
                }
            }
        }
        if (!canUseDirect) {
            adState.markShown();
        }
    }
}
