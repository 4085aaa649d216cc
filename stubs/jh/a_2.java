// Stand-in for the Google Mobile Ads SDK (next-gen, preload API): no network; a load delivers a plain placeholder ad.
package jh;

/** Base of every loaded ad. */
public abstract class a_2 implements adapi.BaseAd {
    public final String adUnitId;
    public final c0_2 responseInfo = new c0_2();
    public boolean destroyed;

    protected a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public c0_2 getResponseInfo() {
        return responseInfo;
    }

    @Override
    public void destroy() {
        destroyed = true;
    }
}
