/*
 * Keeps one shared map from preload id to AdPreloader, read under a lock, and defines the native
 * loader. The native loader unwraps an a0_2 request, starts a load through rh.g_2, and hands the
 * outcome to a ResultForwarder. It values a loaded ad by its eCPM.
 */
package ads.preload;

import java.util.HashMap;

import jh.a0_2;
import jh.z_2;

/**
 * Registry of the native ad preloaders, one per ad unit id, in the same form as the app open and
 * interstitial ones.
 */
public final class NativeAdPreloader {
    public static final app.core.ThLogger LOG = new app.core.ThLogger("AdmobNativeAdPreloader");

    public static final Object LOCK = new Object();
    /**
     * getLoader reads this map only while holding LOCK, because HashMap is not synchronized.
     */
    public static final HashMap<String, AdPreloader> LOADERS = new HashMap<>();

    /**
     * Gives null when no loader is registered under the id, as HashMap.get does for an absent key.
     */
    public static AdPreloader getLoader(String preloadId) {
        synchronized (LOCK) {
            return LOADERS.get(preloadId);
        }
    }

    public static final class NativeLoader extends AdPreloader {
        public NativeLoader(
            String preloadId,
            a0_2 adRequest,
            z_2 unitInfo,
            app.core.ThLogger logger,
            String tag,
            String adDisplayType,
            String priorityKey,
            String maxEcpmKey
        ) {
            super(preloadId, adRequest, unitInfo, logger, tag, adDisplayType, priorityKey, maxEcpmKey);
        }

        @Override
        public final Double getAdValue(adapi.BaseAd ad) {
            // The cast means an ad that is not an rh.c_2 throws ClassCastException.
            return AdEcpmUtils.getEcpmForAd((rh.c_2) ad, "Native");
        }

        /** Loads one native ad; the result goes back through a ResultForwarder. */
        @Override
        public final void loadAd(adapi.PreloadConfig adRequest, PreloadCallback loadCallback) {
            // The config must be an a0_2, or the cast throws. Its field a is the request the load
            // starts from.
            jh.h_2 request = ((a0_2) adRequest).a;
            final ResultForwarder forwarder = new ResultForwarder(this, loadCallback);
            // Both outcomes go to the forwarder's mLoadCallback, through onLoaded or onLoadFailed.
            new rh.g_2(request).load(new jh.g_2() {
                @Override
                public void onAdLoaded(Object ad) {
                    forwarder.mLoadCallback.onLoaded(ad);
                }

                @Override
                public void onAdFailedToLoad(jh.u_2 adError) {
                    forwarder.mLoadCallback.onLoadFailed(adError);
                }
            });
        }
    }
}
