// Stand-in for the Moloco SDK's internal AnalyticsService: analytics service.
package com.moloco.sdk.internal.services.analytics;

public interface AnalyticsService {
}
