/*
 * Abstract waterfall ad unit for banners: forwards network, format, ad unit and FrcManager to
 * AdUnitConfig, and subclasses must supply the banner View.
 */
package ad.waterfall;

import android.view.View;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

public abstract class BannerAd extends AdUnitConfig {

    public BannerAd(AdProvider networkImpl,
                    AdsFormat format,
                    Waterfall.Configuration.AdUnit adUnit,
                    FrcManager finder) {
        super(networkImpl, format, adUnit, finder);
    }

    public abstract View createView();
}
