/*
 * Creates the SessionTracker behind SdkServiceHolder.sessionTracker. On first use it forces the
 * eventLogger analytics lazy and the shared simple service to initialize.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.SessionTracker;
import com.moloco.sdk.internal.services.analytics.AnalyticsService;

public final class CompositeServiceFactory implements kotlin.jvm.functions.Function0 {
    @Override
    public Object invoke() {
        return new SessionTracker((AnalyticsService) SdkServiceHolder.eventLogger.getValue(), CoreServices.getSimpleService());
    }
}
