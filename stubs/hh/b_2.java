// Stand-in for the Google Mobile Ads SDK (next-gen, preload API): no network; a load delivers a plain placeholder ad.
package hh;

/** Events of a shown app open ad. */
public interface b_2 extends jh.k_2 {
}
