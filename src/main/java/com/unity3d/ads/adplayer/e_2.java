/*
 * Deferred call whose target depends on kind: 0 calls FullScreenWebViewDisplay.h4, 1 calls
 * ServiceProvider.S0, and any other value calls ue_2.h, each with the stored argument.
 */
package com.unity3d.ads.adplayer;

import com.inmobi.media.ue_2;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;

public final class e_2 implements Function0 {
    public final int a;
    public final Object b;

    public e_2(Object arg, int kind) {
        this.a = kind;
        this.b = arg;
    }

    @Override
    public final Object invoke() {
        int kind = this.a;
        Object arg = this.b;
        // The stored argument must match the type the chosen branch casts to, or invoke throws
        // ClassCastException.
        switch (kind) {
            case 0:
                return FullScreenWebViewDisplay.h4((FullScreenWebViewDisplay) arg);
            case 1:
                return ServiceProvider.S0((ServicesRegistry) arg);
            default:
                return ue_2.h((ue_2) arg);
        }
    }
}
