/*
 * Pairs a fullscreen ad type with a FullScreenAdCallback through the callback adapter, and also
 * acts as an AdStateListener.
 */
package ad.waterfall;

import ads.mediation.FullScreenAdCallback;

public class AdHolder<InternalAdType extends FullscreenAd>
        extends AdCallbackAdapter<InternalAdType, FullScreenAdCallback> implements AdStateListener {

    public AdHolder(FullScreenAdCallback callback, AdRequest request) {
        super(callback);
    }
}
