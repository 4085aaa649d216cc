/*
 * For cmptime 0, builds an InitService on the persistent transport from
 * PersistentTransportHolder.transport, initializing that lazy on first use. Any other value
 * returns ServiceProvider.l0(). ServiceLocator.initService passes 0.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.init.InitService;
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransport;
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransportHolder;
import com.unity3d.services.core.di.ServiceProvider;

public final class InitServiceFactory implements kotlin.jvm.functions.Function0{
    public final int cmptime;
    public InitServiceFactory(int cmptime) {
        this.cmptime = cmptime;
    }
    @Override
    public Object invoke() {
        switch (cmptime){
            case 0: return new InitService((PersistentTransport) PersistentTransportHolder.transport.getValue());
            default: return ServiceProvider.l0();
        }

    }
}
