// Stand-in for the Unity Ads SDK's full-screen ad activity (merged lambdas of its set-up): it is never started here;
// each answers Unit.
package com.unity3d.ads.adplayer;

import kotlin.Unit;

public final class FullScreenWebViewDisplay {
    public static Object f4(androidx.activity.u_2 callback) {
        return Unit.INSTANCE;
    }

    public static Object g4(FullScreenWebViewDisplay display) {
        return Unit.INSTANCE;
    }

    public static Object h4(FullScreenWebViewDisplay display) {
        return Unit.INSTANCE;
    }

    /** The answer of an activity that the ad opened: no ad activity runs here, so nobody waits for it. */
    public static void handleActivityResult(androidx.activity.result.ActivityResult result) {
    }
}
