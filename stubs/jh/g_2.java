// Stand-in for the Google Mobile Ads SDK (next-gen, preload API): no network; a load delivers a plain placeholder ad.
package jh;

/** Result of one ad load. */
public interface g_2 {
    void onAdLoaded(Object ad);

    void onAdFailedToLoad(u_2 adError);
}
