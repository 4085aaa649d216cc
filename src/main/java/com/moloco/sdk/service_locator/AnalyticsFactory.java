/*
 * Builds the AnalyticsServiceImpl behind SdkServiceHolder.eventLogger from the shared transport, a
 * newly made EventsService and the shared custom user event state.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.analytics.AnalyticsServiceImpl;
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventProvider;

public final class AnalyticsFactory implements kotlin.jvm.functions.Function0 {
    @Override
    public Object invoke() {
        AnalyticsServiceImpl analyticsService;
        // Arguments run left to right, so the transport lazy initializes before the events service
        // is assembled.
        analyticsService = new AnalyticsServiceImpl(TransportHolder.getTransport(), EventsHolder.createEventsService(), (CustomUserEventProvider) EventsHolder.eventsProvider.getValue());
        return analyticsService;
    }
}
