// Stand-in for the Google Mobile Ads SDK (next-gen, preload API): no network; a load delivers a plain placeholder ad.
package jh;

/** Load error. */
public class u_2 extends adsdk.AdError {
    public u_2(int code, String message) {
        super(code, message);
    }
}
