/*
 * Chooses its product by the constructor's cmptime: 0 gives an AuxService over the Android
 * context, and any other value returns HandleInvocationsFromAdViewer.n(). ServiceHolder.auxService
 * passes 0, so callers there get the AuxService.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.android_context.AndroidContextProvider;
import com.moloco.sdk.internal.services.AuxService;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;

public final class AuxServiceFactory implements kotlin.jvm.functions.Function0{
    public final int cmptime;
    public AuxServiceFactory(int cmptime) {
        this.cmptime = cmptime;
    }
    @Override
    public Object invoke() {
        switch (cmptime){
            case 0: return new AuxService(AndroidContextProvider.getContext(null));
            default :
               return HandleInvocationsFromAdViewer.n();
        }
    }
}
