// Stand-in for the Google Mobile Ads SDK (next-gen, native ads): no network; a load delivers a plain placeholder native ad.
package rh;

/** Native ad events: clicked, e() impression, f() failed to show. */
public interface d_2 {
    default void onAdClicked() {
    }

    default void e() {
    }

    default void f(jh.j_2 error) {
    }
}
