/*
 * Selects by cmptime: 0 builds a PageService over the Android context, 1 returns
 * ServiceProvider.F0(), 2 returns ci_2.y(), and any other value returns the fixed string
 * onPageFinished. ServiceHolder.pageService passes 0.
 */
package com.moloco.sdk.service_locator;

import com.inmobi.media.ci_2;
import com.moloco.sdk.internal.android_context.AndroidContextProvider;
import com.moloco.sdk.internal.services.PageService;
import com.unity3d.services.core.di.ServiceProvider;

public final class PageServiceFactory implements kotlin.jvm.functions.Function0{
    public final int cmptime;
    public PageServiceFactory(int cmptime) {
        this.cmptime = cmptime;
    }
    @Override
    public Object invoke() {
        switch (cmptime){
            case 0 :
                return new PageService(AndroidContextProvider.getContext(null));
            case 1:
                return ServiceProvider.F0();
            case 2:
                return ci_2.y();
            default:
                int value = xr.f0_2.b_2.b;
                return "onPageFinished";
        }
    }
}
