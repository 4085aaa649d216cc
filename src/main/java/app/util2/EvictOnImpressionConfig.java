/*
 * Reads the evict-ad-on-impression flag through the inherited lookup, with false passed as the
 * default.
 */
package app.util2;

import ads_mobile_sdk.do_;

public final class EvictOnImpressionConfig extends do_ {
    public EvictOnImpressionConfig(ParameterResolver parameterResolver) {
        super(parameterResolver);
    }

    public final boolean isEvictAdOnImpression() {
        return ((Boolean) a("gads:pc:evict_ad_on_impression", Boolean.FALSE, do_.b_4)).booleanValue();
    }
}
