/*
 * Holds lazies for services that need the Android context, each built by its factory on first
 * getValue. Only the data and encoded-data services have typed getters, and factories elsewhere
 * use those getters, so the first such use builds them.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.DataService;
import com.moloco.sdk.internal.services.EncodedDataService;

import org.jetbrains.annotations.NotNull;

public final class ServiceHolder {

    @NotNull
    public static final kotlin.Lazy dataService = kotlin.LazyKt.lazy(new DataServiceFactory(0)); // DataServiceImpl 实例
    @NotNull
    public static final kotlin.Lazy encodedDataService = kotlin.LazyKt.lazy(new EncodedDataFactory(0)); // EncodedDataServiceImpl 实例
    @NotNull
    public static final kotlin.Lazy pageService = kotlin.LazyKt.lazy(new PageServiceFactory(0));   // PageService 实例
    @NotNull
    public static final kotlin.Lazy androidService = kotlin.LazyKt.lazy(new AndroidServiceFactory()); // 返回 AndroidServiceImpl 实例
    @NotNull
    public static final kotlin.Lazy renderService = kotlin.LazyKt.lazy(new RenderServiceFactory(0));   // 返回 RenderService 实例
    @NotNull
    public static final kotlin.Lazy pageStartedService = kotlin.LazyKt.lazy(new PageStartedFactory(0));   // PageStartedService 实例
    @NotNull
    public static final kotlin.Lazy auxService = kotlin.LazyKt.lazy(new AuxServiceFactory(0));   // AuxService 实例

    /**
     * Casts the shared DataServiceImpl; EventsHolder, InitConfigFactory and HttpClientFactory all
     * read it here.
     */
    @NotNull
    public static final DataService getDataService () {
        return (DataService) dataService.getValue();
    }


    /**
     * Also read by CoreServiceFactory and HttpClientFactory, so whichever of these callers comes
     * first triggers EncodedDataFactory.
     */
    @NotNull
    public static final EncodedDataService getEncodedDataService () {
        return (EncodedDataService) encodedDataService.getValue();
    }



}
