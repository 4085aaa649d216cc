// Stand-in for the Moloco SDK's internal AnalyticsServiceImpl: analytics service (records nothing).
package com.moloco.sdk.internal.services.analytics;

import com.moloco.sdk.internal.services.events.EventsService;
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventProvider;
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.TransportService;

public class AnalyticsServiceImpl implements AnalyticsService {
    public final TransportService transport;
    public final EventsService eventsService;
    public final CustomUserEventProvider customUserEventProvider;

    public AnalyticsServiceImpl(TransportService transport, EventsService eventsService, CustomUserEventProvider customUserEventProvider) {
        this.transport = transport;
        this.eventsService = eventsService;
        this.customUserEventProvider = customUserEventProvider;
    }
}
