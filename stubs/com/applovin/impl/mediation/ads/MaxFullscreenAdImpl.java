// Stand-in for the AppLovin MAX SDK's full-screen ad implementation: there is never a loaded ad, so its deferred step o() has nothing to do.
package com.applovin.impl.mediation.ads;

public class MaxFullscreenAdImpl {

    public static void o(MaxFullscreenAdImpl ad) {
    }
}
