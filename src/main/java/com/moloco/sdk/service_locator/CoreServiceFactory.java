/*
 * Dispatches on tag: 1 returns HandleInvocationsFromAdViewer.B(), and any value other than 0 or 1
 * returns ServiceProvider.E1(). TransportHolder.coreService passes 0.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.android_context.AndroidContextProvider;
import com.moloco.sdk.internal.services.CoreServiceImpl;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;
import com.unity3d.services.core.di.ServiceProvider;

// tag 为 0 时创建 CoreServiceImpl 实例
public final class CoreServiceFactory implements kotlin.jvm.functions.Function0 {
    public final int tag;
    public CoreServiceFactory(int clickTime) {
        this.tag = clickTime;
    }
    @Override
    public Object invoke() {
        switch (this.tag) {
            case 0:
                // Fetching the encoded data service here initializes
                // ServiceHolder.encodedDataService first if nothing has used it yet.
                return new CoreServiceImpl(AndroidContextProvider.getContext(null), ServiceHolder.getEncodedDataService());
            case 1:
                return HandleInvocationsFromAdViewer.B();
            default:
                return ServiceProvider.E1();
        }
    }
}
