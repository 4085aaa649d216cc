/*
 * Runs one of two deferred notifications picked by kind. Kind 0 tells the animation host's
 * callback that the animation ended with a new layout state. Any other kind logs and tells each
 * listener in the shared registry that a banner ad load started for the placement.
 */
package ad.dispatch;

import ad.appopen.AdsEventListener;
import ad.appopen.Registry;
import ad.layout.AdLayoutState;
import adtype.AdType;
import animation.AnimationCallback;
import app.admob.BannerAdProvider;
import app.admob.BannerEventListener;

import java.util.ArrayList;

public final class AdEventDispatcher implements Runnable {
    /**
     * Zero takes the animation-end branch; every other value takes the banner branch and expects a
     * BannerEventListener target and a String argument.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public AdEventDispatcher(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AnimationHost animationHost = (AnimationHost) this.target;
                AdLayoutState newState = (AdLayoutState) this.argument;
                AnimationCallback<AnimationHost> animationCallback = animationHost.callback;
                if (animationCallback != null) {
                    animationCallback.onAnimationEnd(animationHost, newState);
                    return;
                }
                return;
            default:
                BannerEventListener listener = (BannerEventListener) this.target;
                String placement = (String) this.argument;
                BannerAdProvider.LOG.debug("==> onAdClicked");
                ArrayList arrayList = Registry.INSTANCE.items;
                if (!arrayList.isEmpty()) {
                    int size = arrayList.size();
                    // The session id is read from the listener's provider on each call, so it
                    // reflects the provider at run time rather than at construction.
                    for (int i = 0; i < size; i++) {
                        ((AdsEventListener) arrayList.get(i)).onAdLoadStarted(AdType.Banner, placement, listener.provider.sessionId);
                    }
                    return;
                }
                return;
        }
    }
}
