package crashanalytics;

import android.os.Bundle;

import breadcrumbs.BreadcrumbCollector;
import breadcrumbs.EventReceiver;

/**
 * Hears the events that analytics logs: those of the "clx" origin go to eventReceiver, all others
 * become breadcrumbs. Both receivers are null until the connector is available; events before
 * that are dropped.
 */
public final class AnalyticsListener {
    public BreadcrumbCollector breadcrumbCollector;
    public EventReceiver eventReceiver;

    public void onMessageTriggered(String origin, Bundle params) {
        EventReceiver receiver = "clx".equals(origin) ? eventReceiver : breadcrumbCollector;
        if (receiver != null) {
            receiver.onEvent(params);
        }
    }
}
