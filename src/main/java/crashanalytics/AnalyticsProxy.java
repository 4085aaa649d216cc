package crashanalytics;

import breadcrumbs.BreadcrumbCollector;
import breadcrumbs.EventReceiver;

import crumbs.BreadcrumbHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands between the crash reporter and analytics, which may come later: breadcrumb handlers are
 * queued until the connector is available (then the collector takes them), and events are dropped
 * until an eventReceiver is set.
 */
public final class AnalyticsProxy {
    public final List<BreadcrumbHandler> pendingHandlers = new ArrayList<>();
    public BreadcrumbCollector breadcrumbCollector;
    public EventReceiver eventReceiver = bundle -> { };

    public synchronized void addBreadcrumbHandler(BreadcrumbHandler handler) {
        if (breadcrumbCollector != null) {
            breadcrumbCollector.addHandler(handler);
        } else {
            pendingHandlers.add(handler);
        }
    }
}
