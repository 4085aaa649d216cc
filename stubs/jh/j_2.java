// Stand-in for the Google Mobile Ads SDK (next-gen, preload API): no network; a load delivers a plain placeholder ad.
package jh;

/** Paid event value of an ad (micros and currency); the placeholder ad earns nothing. */
public class j_2 {
    public final long valueMicros;
    public final String currencyCode;

    public j_2(long valueMicros, String currencyCode) {
        this.valueMicros = valueMicros;
        this.currencyCode = currencyCode;
    }
}
