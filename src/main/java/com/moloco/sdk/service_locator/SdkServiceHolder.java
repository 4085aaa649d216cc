package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.error.ErrorReportingService;
import com.moloco.sdk.internal.services.NetworkService;

import org.jetbrains.annotations.NotNull;

public final class SdkServiceHolder {
    @NotNull
    public static final jz.u_2 eventLogger = jz.l.b(new AnalyticsFactory());  // 返回 AnalyticsServiceImpl 实例
    @NotNull
    public static final jz.u_2 sessionTracker = jz.l.b(new CompositeServiceFactory()); // 返回 SessionTracker 实例

    /**
     * getNetworkService and getErrorReporter cast these values to their interfaces, so both
     * factories keep tag 0.
     */
    @NotNull
    public static final jz.u_2 networkService = jz.l.b(new MixedServiceFactory(0));
    @NotNull
    public static final jz.u_2 errorReporter = jz.l.b(new ErrorReporterFactory(0));
    /**
     * Built by IlrdFactory(0), so its value is an IlrdService, whatever the field name suggests.
     */
    @NotNull
    public static final jz.u_2 gatewayService = jz.l.b(new IlrdFactory(0)); // 返回 IlrdService 实例

    @NotNull
    public static final NetworkService getNetworkService () {
        return (NetworkService) networkService.getValue();
     }

    @NotNull
    public static ErrorReportingService getErrorReporter() {
        return (ErrorReportingService) errorReporter.getValue();
     }


}
