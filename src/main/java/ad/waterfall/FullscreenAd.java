/*
 * Abstract waterfall ad unit for full-screen formats; subclasses display the ad in showAd, which
 * reports through the given AdHolder and may throw.
 */
package ad.waterfall;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

public abstract class FullscreenAd extends AdUnitConfig {

    public FullscreenAd(AdProvider networkImpl,
                        AdsFormat format,
                        Waterfall.Configuration.AdUnit adUnit,
                        FrcManager finder) {
        super(networkImpl, format, adUnit, finder);
    }

    public abstract void showAd(AdHolder callback) throws Throwable;
}
