package com.unity3d.ads.adplayer;

import yz.a_2;

/**
 * Holds no fields; every invocation returns whatever WebViewAdPlayer.h returns.
 */
public final class o_2 implements a_2 {
    @Override
    public final Object invoke() {
        return WebViewAdPlayer.h();
    }
}
