// Stand-in for the Google Mobile Ads SDK (next-gen, preload API): no network; a load delivers a plain placeholder ad.
package sh;

/** Loaded rewarded ad; the placeholder grants no reward. */
public class c_2 extends jh.l0_2<jh.k_2> {
    public c_2(String adUnitId) {
        super(adUnitId);
    }
}
