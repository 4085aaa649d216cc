// Stand-in for the Unity Ads SDK's full-screen web-view ad player (a merged lambda of it): it never plays; answers Unit.
package com.unity3d.ads.adplayer;

import kotlin.Unit;

public final class AndroidFullscreenWebViewAdPlayer {
    public static Object a(AndroidFullscreenWebViewAdPlayer player) {
        return Unit.INSTANCE;
    }
}
