package ads.view

import adsdk.AdError as ParameterResolver

/** Listens and responds to ad events such as ad load and failure. */
public interface AdListener {
    /** Called when an ad is successfully loaded. */
    public fun onAdLoaded() {}

    /**
     * Called when an ad fails to load.
     *
     * @param adError the error of the failed request.
     */
    public fun onAdFailedToLoad(adError: ParameterResolver) {}

}
