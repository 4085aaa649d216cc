/*
 * Deferred call whose target depends on kind: 0 calls FullScreenWebViewDisplay.g4, 1 calls
 * ServiceProvider.L, and any other value calls ue_2.b, each with the stored argument.
 */
package com.unity3d.ads.adplayer;

import com.inmobi.media.ue_2;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;

public final class f_2 implements Function0 {
    public final int a;
    public final Object b;

    public f_2(Object arg, int kind) {
        this.a = kind;
        this.b = arg;
    }

    @Override
    public final Object invoke() {
        int kind = this.a;
        Object arg = this.b;
        // A kind paired with the wrong argument type fails only when invoke runs, at the cast.
        switch (kind) {
            case 0:
                return FullScreenWebViewDisplay.g4((FullScreenWebViewDisplay) arg);
            case 1:
                return ServiceProvider.L((ServicesRegistry) arg);
            default:
                return ue_2.b((ue_2) arg);
        }
    }
}
