package app.admob;

import app.core.AppConfig;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.u0_2;

/** Preload callbacks for native ads. */
public final class NativeAdListener implements jh.z_2 {
    public final NativeAdProvider provider;

    public NativeAdListener(NativeAdProvider provider) {
        this.provider = provider;
    }

    /**
     * Only logs; exhausting the preloaded ads starts no reload here.
     */
    @Override
    public final void a(String adUnitId) {

        NativeAdProvider.logger.debug("==> onAdsExhausted, isFullScreen: " + this.provider.isFullScreen);
    }

    /**
     * Error and load callbacks pass this listener and the error or ad unit id to a posted task
     * rather than acting in the callback.
     */
    @Override
    public final void b(String adUnitId, jh.u_2 adError) {

        AppConfig.post(
                new com.facebook.appevents.h_2(
                        4,
                        this,
                        adError));
    }

    @Override
    public final void c(String adUnitId, jh.c0_2 adInfo) {

        AppConfig.post(
                new u0_2(
                        4,
                        this,
                        adUnitId));
    }
}
