/*
 * Callback contract for ad lifecycle and revenue events keyed by AdType. Every method has an empty
 * default body, so an implementation overrides only the events it needs, as AppOpenStateListener
 * does with onAdShowing.
 */
package ad.appopen;

import adtype.AdType;
import revenue.AdRevenueData;

public interface AdsEventListener {

    default void onAdShowing(AdType adType) {
    }

    default void onAdLoadFailed(AdType adType, String value, String detail) {
    }

    default void onAdDismissed(AdType adType, String value) {
    }

    default void onAdLoadStarted(AdType adType, String value, String detail) {
    }

    default void onAdShowFailed(AdType adType, String value, String detail) {
    }

    default void onAdShown(AdType adType, String value, String detail) {
    }

    default void onAdRevenue(AdRevenueData adRevenueData) {
    }
}
