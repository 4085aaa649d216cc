// Stand-in for the Google Mobile Ads SDK (next-gen, preload API): no network; a load delivers a plain placeholder ad.
package jh;

/** Receives SDK error reports. */
public interface w_2 {
    void a(f_2 error);
}
