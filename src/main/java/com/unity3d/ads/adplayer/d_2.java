/*
 * Casts its argument to u_2, passes it to FullScreenWebViewDisplay.f4 and returns that result.
 */
package com.unity3d.ads.adplayer;

import androidx.activity.u_2;

import kotlin.jvm.functions.Function1;

public final class d_2 implements Function1 {
    @Override
    public final Object invoke(Object value) {
        return FullScreenWebViewDisplay.f4((u_2) value);
    }
}
