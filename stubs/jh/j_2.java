// Stand-in for the Google Mobile Ads SDK (next-gen, preload API): no network; a load delivers a plain placeholder ad.
package jh;

/** Paid event value of an ad (micros and currency); the placeholder ad earns nothing. */
public class j_2 extends adsdk.AdValue {
    public j_2(long valueMicros, String currencyCode) {
        super(valueMicros, currencyCode);
    }
}
