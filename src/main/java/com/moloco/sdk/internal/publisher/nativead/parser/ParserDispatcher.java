/*
 * Packs four no-argument bodies into one Function0, where switching picks the body and require
 * carries its single argument. Body 0 passes a Context to z_2.a, and body 1 passes an
 * AndroidFullscreenWebViewAdPlayer to that class's static a. Body 2 passes a ServicesRegistry to
 * ServiceProvider.t1, and any other value passes an Ll to Ll.f.
 */
package com.moloco.sdk.internal.publisher.nativead.parser;

import android.content.Context;

import com.inmobi.media.Ll;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.z_2;
import com.unity3d.ads.adplayer.AndroidFullscreenWebViewAdPlayer;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;

// One class serving several lambdas; "switching" selects which body runs.
public final class ParserDispatcher implements Function0 {
    public final Object require;
    public final int switching;

    public ParserDispatcher(Object obj, int i) {
        this.switching = i;
        this.require = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.switching) {
            case 0:
                return z_2.a((Context) this.require);
            case 1:
                return AndroidFullscreenWebViewAdPlayer.a((AndroidFullscreenWebViewAdPlayer) this.require);
            case 2:
                return ServiceProvider.t1((ServicesRegistry) this.require);
            // Catches every switching value other than 0, 1 and 2, negatives included.
            default:
                return Ll.f((Ll) this.require);
        }
    }
}
