// Stand-in for AppLovin MAX's native ad placer: places no ads, so its posted refresh step does nothing.
package com.applovin.mediation.nativeAds.adPlacer;

public class MaxAdPlacer {
    /** The placer's posted refresh of its ad positions; with no ads placed there is nothing to refresh. */
    public static void c(MaxAdPlacer placer) {
    }
}
