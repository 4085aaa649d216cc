package mediation;

import ad.waterfall.AdProvider;
import ad.waterfall.AdUnitConfig;
import ad.waterfall.FrcManager;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

/**
 * An ad that a waterfall loader made for one of its units: the network's ad with the format it
 * was made for and the tag its log lines go under. It goes into the loader's AdCache once loaded.
 */
public class AdHolder extends AdUnitConfig {
    public final AdsFormat format;
    public final String tag;

    public AdHolder(AdProvider networkImpl, AdsFormat format, Waterfall.Configuration.AdUnit adUnit, FrcManager config) {
        super(networkImpl, format, adUnit, config);
        this.format = format;
        this.tag = "InternalAd(" + format + ")";
    }
}
