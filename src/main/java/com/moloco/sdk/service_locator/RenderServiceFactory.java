/*
 * Chooses by cmptime: 0 builds a RenderService over the Android context, 1 returns
 * HandleInvocationsFromAdViewer.h(), and any other value returns the string onRenderProcessGone.
 * ServiceHolder.renderService passes 0.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.android_context.AndroidContextProvider;
import com.moloco.sdk.internal.services.RenderService;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;

public final class RenderServiceFactory implements kotlin.jvm.functions.Function0 {
    public final int cmptime;
    public RenderServiceFactory(int cmptime) {
        this.cmptime = cmptime;
    }

    @Override
    public Object invoke() {
        // Each case assigns result and then breaks, so exactly one value reaches the single
        // return.
        Object result;
        switch (cmptime){
            case 0: result = new RenderService(AndroidContextProvider.getContext(null));
                break;
            case 1: result = HandleInvocationsFromAdViewer.h();
                break;
            default: int value = xr.f0_2.b_2.b;
                result = "onRenderProcessGone";
        }
        return result;
    }

}
