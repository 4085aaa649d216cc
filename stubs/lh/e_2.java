// Stand-in for the Google Mobile Ads SDK (next-gen, preload API): no network; a load delivers a plain placeholder ad.
package lh;

/** Called when initialization completed. */
public interface e_2 {
    void a(d_2 status);
}
