// Stand-in for the Google Mobile Ads SDK internals that the preloaders call: no network; a load delivers a plain placeholder ad.
package ads_mobile_sdk;

/** Rewarded and rewarded interstitial loader. */
public final class um2 extends PlaceholderAdLoader {
    public um2(jh.h_2 request, dr2 format) {
        super(request, format);
    }

    @Override
    protected jh.a_2 create(String adUnitId) {
        return format == dr2.REWARDED_INTERSTITIAL ? new th.a_2(adUnitId) : new sh.c_2(adUnitId);
    }
}
