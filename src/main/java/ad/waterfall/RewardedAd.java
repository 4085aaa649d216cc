/*
 * Abstract rewarded subtype of FullscreenAd; BannerAdRequest accepts only this type when claiming
 * a reserved ad object.
 */
package ad.waterfall;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

public abstract class RewardedAd extends FullscreenAd {

    public RewardedAd(AdProvider networkImpl,
                      AdsFormat format,
                      Waterfall.Configuration.AdUnit adUnit,
                      FrcManager frcManager) {
        super(networkImpl, format, adUnit, frcManager);
    }
}
