/*
 * Loads interstitial ads through the Google Mobile Ads SDK and reports their eCPM for preloading.
 * InterstitialLoader extends AdPreloader: loadAd wraps the callback in an InterstitialLoadListener
 * and hands a load task to the SDK's scope, and results come back through that listener.
 * getAdValue passes a loaded ad to AdEcpmUtils.getEcpmForAd. LOADERS maps preload ids to loaders
 * under LOCK.
 */
package ads.preload;

import ads_mobile_sdk.dr2;
import ads_mobile_sdk.fb0_2;
import ads_mobile_sdk.gt0;
import ads_mobile_sdk.md0_2;
import ads_mobile_sdk.ni1;
import ads_mobile_sdk.uc1;
import ads_mobile_sdk.xe1;
import ads_mobile_sdk.yl2;

import app.util2.k9_2;

import java.util.HashMap;

import jh.a0_2;
import jh.z_2;

public final class InterstitialAdPreloader {
    public static final app.core.ThLogger LOG = new app.core.ThLogger("AdmobInterstitialAdPreloader");

    /**
     * Guards LOADERS; writers must hold it too, since HashMap is not thread-safe.
     */
    public static final Object LOCK = new Object();
    public static final HashMap<String, InterstitialLoader> LOADERS = new HashMap<>();

    /**
     * Returns the loader registered under preloadId, or null when there is none.
     */
    public static InterstitialLoader getLoader(String preloadId) {
        InterstitialLoader loader;
        synchronized (LOCK) {
            loader = LOADERS.get(preloadId);
        }
        return loader;
    }

    public static final class InterstitialLoader extends AdPreloader {
        @Override
        public final Double getAdValue(adapi.BaseAd ad) {
            // The cast to qh.a_2 sits outside getEcpmForAd's catch, so an ad of another type
            // throws ClassCastException here.
            return AdEcpmUtils.getEcpmForAd((qh.a_2) ad, "Interstitial");
        }

        public InterstitialLoader(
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
        public final void loadAd(adapi.PreloadConfig adRequest, PreloadCallback loadCallback) {
            // The config must be an a0_2; its field a is the request passed twice to md0_2 below.
            jh.h_2 request = ((a0_2) adRequest).a;
            InterstitialLoadListener listener = new InterstitialLoadListener(loadCallback);
            // Resolves the SDK's internal components and starts the load on its scope.
            if (gt0.b) {
                throw new IllegalStateException("The Google Mobile Ads SDK is stopped. Please call MobileAds.initialize again.");
            }
            ni1 sdk = gt0.a;
            uc1 scope = (uc1) ((fb0_2) (k9_2) sdk.a("MobileAds.initialize must be called before using the Google Mobile Ads SDK.")).T2
                    .get();
            if (gt0.b) {
                throw new IllegalStateException("The Google Mobile Ads SDK is stopped. Please call MobileAds.initialize again.");
            }
            fb0_2 component = ((fb0_2) (k9_2) sdk.a("MobileAds.initialize must be called before using the Google Mobile Ads SDK.")).c;
            // INTERSTITIAL and the two false flags go to md0_2; the yl2 taken from its i field is
            // wrapped with the listener in an xe1 and handed to scope.a.
            dr2 format = dr2.INTERSTITIAL;
            Boolean flag = Boolean.FALSE;
            yl2 loader = (yl2) new md0_2(component, request, request, format, flag, flag).i.get();
            scope.a((kotlin.jvm.functions.Function1) new xe1(loader, listener, null));
        }
    }
}
