/*
 * Abstract interstitial subtype of FullscreenAd; FullscreenAdRequest accepts only this type when
 * claiming a reserved ad object.
 */
package ad.waterfall;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

public abstract class InterstitialAd extends FullscreenAd {

    public InterstitialAd(AdProvider networkImpl,
                          AdsFormat format,
                          Waterfall.Configuration.AdUnit adUnit,
                          FrcManager frcManager) {
        super(networkImpl, format, adUnit, frcManager);
    }
}
