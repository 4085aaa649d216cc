// Stand-in for the Google Mobile Ads SDK (next-gen, preload API): no network; a load delivers a plain placeholder ad.
package hh;

/** Loaded app open ad. */
public class a_2 extends jh.l0_2<b_2> {
    public a_2(String adUnitId) {
        super(adUnitId);
    }
}
