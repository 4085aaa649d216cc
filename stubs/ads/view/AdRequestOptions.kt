// Stand-in for the Google Mobile Ads SDK (next-gen, banner API): no network; a load delivers a plain placeholder ad.
package ads.view

import adcore.MediationParams

/** The banner parts of an ad request: its size(s) and mediation parameters. */
public interface AdRequestOptions {
    public val adSize: AdSize
    public val adSizes: List<AdSize>
    public val mediationParams: MediationParams?
    public val allowCustomSize: Boolean
}
