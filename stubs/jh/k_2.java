// Stand-in for the Google Mobile Ads SDK (next-gen, preload API): no network; a load delivers a plain placeholder ad.
package jh;

/** Full screen content events: clicked, e() impression, c() showed, b() failed to show, d() dismissed, f() paid. */
public interface k_2 {
    default void onAdClicked() {
    }

    default void e() {
    }

    default void c() {
    }

    default void b(r_2 adError) {
    }

    default void d() {
    }

    default void f(j_2 adValue) {
    }
}
