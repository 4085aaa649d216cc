/*
 * Holds SDK-level lazies for analytics, session tracking, networking, error reporting and the
 * IlrdService. sessionTracker reads eventLogger, so using it first also builds the analytics
 * service.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.error.ErrorReportingService;
import com.moloco.sdk.internal.services.NetworkService;

import org.jetbrains.annotations.NotNull;

public final class SdkServiceHolder {
    @NotNull
    public static final kotlin.Lazy eventLogger = kotlin.LazyKt.lazy(new AnalyticsFactory());  // 返回 AnalyticsServiceImpl 实例
    @NotNull
    public static final kotlin.Lazy sessionTracker = kotlin.LazyKt.lazy(new CompositeServiceFactory()); // 返回 SessionTracker 实例

    /**
     * Built from MixedServiceFactory with argument 0; getNetworkService casts the value to
     * NetworkService.
     */
    @NotNull
    public static final kotlin.Lazy networkService = kotlin.LazyKt.lazy(new MixedServiceFactory(0));
    /**
     * Built from ErrorReporterFactory with argument 0 and cast by getErrorReporter.
     */
    @NotNull
    public static final kotlin.Lazy errorReporter = kotlin.LazyKt.lazy(new ErrorReporterFactory(0));
    @NotNull
    public static final kotlin.Lazy gatewayService = kotlin.LazyKt.lazy(new IlrdFactory(0)); // 返回 IlrdService 实例

    @NotNull
    public static final NetworkService getNetworkService () {
        return (NetworkService) networkService.getValue();
     }

    @NotNull
    public static ErrorReportingService getErrorReporter() {
        return (ErrorReportingService) errorReporter.getValue();
     }


}
