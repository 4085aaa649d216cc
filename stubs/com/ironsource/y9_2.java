// Stand-in for an ironSource SDK internal that the app's merged tasks call: the ad network is not present, so it does nothing.
package com.ironsource;

import com.ironsource.mediationsdk.logger.IronSourceError;

/** ironSource native ad listener wrapper; no ironSource ad is loaded here, so there is nothing to tell. */
public class y9_2 {
    public static void b(y9_2 wrapper, O9 adInfo) {
    }

    public static void c(y9_2 wrapper, IronSourceError error) {
    }
}
