// Stand-in for the Google Mobile Ads SDK (next-gen, preload API): no network; a load delivers a plain placeholder ad.
package qh;

/** Loaded interstitial ad. */
public class a_2 extends jh.l0_2<b_2> implements com.google.android.gms.ads.interstitial.InterstitialAd {
    public a_2(String adUnitId) {
        super(adUnitId);
    }
}
