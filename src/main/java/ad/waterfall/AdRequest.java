package ad.waterfall;

import ads.mediation.AdAdapter;
import ads.mediation.AdCallback;
import ads.mediation.AdRequestParams;

/**
 * A fullscreen mediation request of the dynamic GAM network: its load binds to an ad already
 * reserved in the network's AdCache (internalAd), and destroy releases it. Its callback and params
 * are the fullscreen ones (FullScreenAdCallback, FullScreenAdRequestParams).
 */
public abstract class AdRequest extends AdAdapter<AdCallback, AdRequestParams> {
    public final AdNetworkAdapter network;
    public AdUnitConfig internalAd;

    public AdRequest(AdNetworkAdapter network) {
        this.network = network;
    }

    public abstract void destroy();

    public abstract AdHolder getHolder();
}
