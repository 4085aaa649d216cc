/*
 * Zero-argument function that just returns WebViewAdPlayer.h().
 */
package com.unity3d.ads.adplayer;

import kotlin.jvm.functions.Function0;

public final class o_2 implements Function0 {
    @Override
    public final Object invoke() {
        return WebViewAdPlayer.h();
    }
}
