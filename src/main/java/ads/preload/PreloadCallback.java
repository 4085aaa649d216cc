package ads.preload;

import adapi.AdLoadError;

/**
 * Result of one load that an AdPreloader started. The SDK's load listeners report through
 * onLoaded and onLoadFailed, which hand the result to the two typed callbacks.
 */
public interface PreloadCallback<T> {
    void onAdLoaded(T ad);

    void onAdFailedToLoad(AdLoadError error);

    @SuppressWarnings("unchecked")
    default void onLoaded(Object ad) {
        onAdLoaded((T) ad);
    }

    default void onLoadFailed(AdLoadError error) {
        onAdFailedToLoad(error);
    }
}
