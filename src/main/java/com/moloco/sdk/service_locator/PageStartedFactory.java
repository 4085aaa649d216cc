/*
 * For cmptime 0 returns a new PageStartedService over the Android context, and otherwise the fixed
 * string onPageStarted; ServiceHolder.pageStartedService passes 0.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.android_context.AndroidContextProvider;
import com.moloco.sdk.internal.services.PageStartedService;

public final class PageStartedFactory implements kotlin.jvm.functions.Function0{
    public final int cmptime;
    public PageStartedFactory(int cmptime) {
        this.cmptime = cmptime;
    }
    @Override
    public Object invoke() {
        switch (cmptime){
            case 0: return new PageStartedService(AndroidContextProvider.getContext(null));
            default :
                int value = xr.f0_2.b_2.b;
                return "onPageStarted";
        }
    }
}
