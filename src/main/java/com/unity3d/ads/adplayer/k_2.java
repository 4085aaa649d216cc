/*
 * Deferred call: kind 0 passes the stored OfferwallEvent to WebViewAdPlayer.e, and any other kind
 * passes the stored ServicesRegistry to ServiceProvider.w0.
 */
package com.unity3d.ads.adplayer;

import com.unity3d.services.ads.offerwall.OfferwallEvent;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;

public final class k_2 implements Function0 {
    public final int a;
    public final Object b;

    public k_2(Object arg, int kind) {
        this.a = kind;
        this.b = arg;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0 takes the registry branch.
        switch (this.a) {
            case 0:
                return WebViewAdPlayer.e((OfferwallEvent) this.b);
            default:
                return ServiceProvider.w0((ServicesRegistry) this.b);
        }
    }
}
