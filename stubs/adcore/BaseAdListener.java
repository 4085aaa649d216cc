// Stand-in for the Google Mobile Ads SDK (next-gen, banner API): no network; a load delivers a plain placeholder ad.
package adcore;

/** Events of a shown ad: clicked, impression, paid. */
public interface BaseAdListener {
    default void onAdClicked() {
    }

    default void onAdImpression() {
    }

    default void onPaidEvent(adsdk.AdValue adValue) {
    }
}
