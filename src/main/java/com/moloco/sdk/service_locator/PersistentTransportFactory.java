/*
 * TransportHolder.persistentTransportProvider passes tag 0, so its lazy holds one store over
 * AndroidContextProvider.getContext(null). Any other tag returns HandleInvocationsFromAdViewer.f()
 * instead.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.android_context.AndroidContextProvider;
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransportStore;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;

// tag 为 0 时创建 PersistentTransportStore 实例
public final class PersistentTransportFactory implements kotlin.jvm.functions.Function0 {
    public final int tag;
    public PersistentTransportFactory(int clickTime) {
        this.tag = clickTime;
    }
    @Override
    public Object invoke() {
        switch (this.tag) {
            case 0:
                return new PersistentTransportStore(AndroidContextProvider.getContext(null));
            default:
                return HandleInvocationsFromAdViewer.f();
        }
    }
}
