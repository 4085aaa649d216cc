/*
 * Relays AdStateListener events to a mediation callback: onLoaded reports the ad as shown, and
 * onError reports a failed show along with the load error.
 */
package ad.waterfall;

import ads.mediation.AdCallback;

import errors.LoadError;

public abstract class AdCallbackAdapter<InternalAdType extends AdUnitConfig, UnifiedAdCallbackType extends AdCallback> implements AdStateListener {
    public final UnifiedAdCallbackType callback;

    public AdCallbackAdapter(UnifiedAdCallbackType callback) {
        this.callback = callback;
    }

    @Override
    public final void onLoaded() {
        callback.onAdShown();
    }

    public final void onError(LoadError error) {
        callback.onAdShowFailed(error);

    }
}
