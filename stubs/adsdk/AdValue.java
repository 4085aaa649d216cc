// Stand-in for the Google Mobile Ads SDK (next-gen, readable API names): no network; a load delivers a plain placeholder ad.
package adsdk;

/** Paid event value: micros and currency. */
public class AdValue {
    public final long valueMicros;
    public final String currencyCode;

    public AdValue(long valueMicros, String currencyCode) {
        this.valueMicros = valueMicros;
        this.currencyCode = currencyCode;
    }
}
