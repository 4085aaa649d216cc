/*
 * Selects by cmptime: 0 builds a DataServiceImpl over the Android context, 1 returns
 * ServiceProvider.c(), 2 returns ci_2.A(), and any other value returns a fixed message string.
 * ServiceHolder.dataService uses 0.
 */
package com.moloco.sdk.service_locator;

import com.inmobi.media.ci_2;
import com.moloco.sdk.internal.android_context.AndroidContextProvider;
import com.moloco.sdk.internal.services.DataServiceImpl;
import com.unity3d.services.core.di.ServiceProvider;

public final class DataServiceFactory implements kotlin.jvm.functions.Function0{
    public final int cmptime;
    public DataServiceFactory(int cmptime) {
        this.cmptime = cmptime;
    }
    @Override
    public Object invoke() {
        switch (cmptime){
            case 0: return new DataServiceImpl(AndroidContextProvider.getContext(null));
            case 1: return ServiceProvider.c();
            case 2: return ci_2.A();
            default: return "data is null or empty";
        }

    }
}
