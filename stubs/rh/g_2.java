// Stand-in for the Google Mobile Ads SDK (next-gen, native ads): no network; a load delivers a plain placeholder native ad.
package rh;

/** Native ad loader: delivers one placeholder native ad for the request. */
public final class g_2 extends ads_mobile_sdk.PlaceholderAdLoader {
    public g_2(jh.h_2 request) {
        super(request, ads_mobile_sdk.dr2.NATIVE);
    }

    @Override
    protected jh.a_2 create(String adUnitId) {
        return new c_2(adUnitId);
    }
}
