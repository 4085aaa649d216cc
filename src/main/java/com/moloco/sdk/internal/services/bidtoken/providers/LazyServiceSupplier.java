/*
 * Lazily supplies one of two values through Kotlin's no-argument function interface. The integer
 * given to the constructor picks which one: kind 0 reads the provider field of the holder's
 * gateway service, and any other kind returns ServiceProvider.f3().
 */
package com.moloco.sdk.internal.services.bidtoken.providers;

import com.moloco.sdk.internal.ilrd.IlrdService;
import com.moloco.sdk.service_locator.SdkServiceHolder;
import com.unity3d.services.core.di.ServiceProvider;

import kotlin.jvm.functions.Function0;

public final class LazyServiceSupplier implements Function0 {
    public final int kind;

    public LazyServiceSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // getValue() runs on every invoke, so the gateway service is looked up when the
                // value is asked for, not when this supplier is built.
                return ((IlrdService) SdkServiceHolder.gatewayService.getValue()).provider;
            default:
                return ServiceProvider.f3();
        }
    }
}
