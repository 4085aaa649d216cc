// Stand-in for the Moloco SDK's internal SessionTracker: session tracker.
package com.moloco.sdk.internal.services;

import com.moloco.sdk.internal.services.analytics.AnalyticsService;

public class SessionTracker {
    public final AnalyticsService analyticsService;
    public final SimpleService simpleService;

    public SessionTracker(AnalyticsService analyticsService, SimpleService simpleService) {
        this.analyticsService = analyticsService;
        this.simpleService = simpleService;
    }
}
