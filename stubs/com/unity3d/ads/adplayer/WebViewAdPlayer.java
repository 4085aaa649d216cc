// Stand-in for the Unity Ads SDK's web-view ad player (merged lambdas of its message handling): no ad web view runs
// here; a message is passed on as it is, everything else answers Unit.
package com.unity3d.ads.adplayer;

import com.unity3d.services.ads.offerwall.OfferwallEvent;
import kotlin.Unit;

public final class WebViewAdPlayer {
    private WebViewAdPlayer() {
    }

    /** A message from the ad's page, as it came. */
    public static Object d(byte[] message) {
        return message;
    }

    public static Object e(OfferwallEvent event) {
        return Unit.INSTANCE;
    }

    public static Object h() {
        return Unit.INSTANCE;
    }
}
