/*
 * Holds lazies for the HTTP client, the core service and two transports. getHttpClient and
 * getTransport cast the shared values for InitConfigFactory and AnalyticsFactory.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.TransportService;

import org.jetbrains.annotations.NotNull;

public final class TransportHolder {
    @NotNull
    public static final kotlin.Lazy httpClient = kotlin.LazyKt.lazy(new HttpClientFactory(0));  // HTTP 客户端
    @NotNull
    public static final kotlin.Lazy coreService = kotlin.LazyKt.lazy(new CoreServiceFactory(0));  // 返回 CoreServiceImpl 的实例
    @NotNull
    public static final kotlin.Lazy persistentTransportProvider = kotlin.LazyKt.lazy(new PersistentTransportFactory(0));  // 返回 PersistentTransportStore 实例
    /**
     * Built by PersistentTransportFactory2, separately from the store above; getTransport casts it
     * to TransportService.
     */
    @NotNull
    public static final kotlin.Lazy transportProvider = kotlin.LazyKt.lazy(new PersistentTransportFactory2(0));  // 返回 TransportService 实例

    /**
     * Casts whatever HttpClientFactory with tag 0 produced from lx.i_2.a.
     */
    @NotNull
    public static final lx.c_2 getHttpClient () {
        return (lx.c_2) httpClient.getValue();
    }

    @NotNull
    public static TransportService getTransport() {
        return (TransportService) transportProvider.getValue();
    }

}
