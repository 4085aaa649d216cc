// Stand-in for the Google Mobile Ads SDK internals that the preloaders call: no network; a load delivers a plain placeholder ad.
package ads_mobile_sdk;

/** Interstitial loader. */
public final class yl2 extends PlaceholderAdLoader {
    public yl2(jh.h_2 request, dr2 format) {
        super(request, format);
    }

    @Override
    protected jh.a_2 create(String adUnitId) {
        return new qh.a_2(adUnitId);
    }
}
