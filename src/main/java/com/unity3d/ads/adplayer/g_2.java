/*
 * Deferred call: kind 0 passes the stored byte array to WebViewAdPlayer.d, and any other kind
 * passes the stored ue_2 to ue_2.f.
 */
package com.unity3d.ads.adplayer;

import com.inmobi.media.ue_2;

import kotlin.jvm.functions.Function0;

public final class g_2 implements Function0 {
    public final int a;
    public final Object b;

    public g_2(Object arg, int kind) {
        this.a = kind;
        this.b = arg;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return WebViewAdPlayer.d((byte[]) this.b);
            default:
                return ue_2.f((ue_2) this.b);
        }
    }
}
