// Stand-in for the Google Mobile Ads SDK (next-gen, preload API): no network; a load delivers a plain placeholder ad.
package qh;

/** Events of a shown interstitial ad. */
public interface b_2 extends jh.k_2 {
}
