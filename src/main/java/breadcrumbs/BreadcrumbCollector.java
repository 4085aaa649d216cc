/*
 * Turns each analytics event bundle into a breadcrumb string, prefixed with "$A$:" and shaped like
 * a JSON object, and passes it to every handler added so far. Handlers are added under the
 * object's lock, and events are sent to a copy of the list.
 */
package breadcrumbs;

import android.os.Bundle;

import crumbs.BreadcrumbHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns analytics events into breadcrumbs and hands each one to every registered handler.
 */
public final class BreadcrumbCollector implements EventReceiver {
    private final List<BreadcrumbHandler> handlers = new ArrayList<>();

    public synchronized void addHandler(BreadcrumbHandler handler) {
        handlers.add(handler);
    }

    @Override
    public void onEvent(Bundle bundle) {
        StringBuilder sb = new StringBuilder("$A$:{");
        if (bundle != null) {
            boolean first = true;
            for (String key : bundle.keySet()) {
                if (!first) {
                    sb.append(',');
                }
                first = false;
                // Each key and value is written in quotes, joined by commas: a bundle with
                // name=open gives $A$:{"name":"open"}, and a null bundle gives $A$:{}.
                sb.append('"').append(key).append("\":\"").append(bundle.get(key)).append('"');
            }
        }
        String breadcrumb = sb.append('}').toString();
        // The handlers are copied under the lock and called outside it, so an addHandler during
        // delivery does not disturb the loop, and handlers never run while the lock is held.
        List<BreadcrumbHandler> copy;
        synchronized (this) {
            copy = new ArrayList<>(handlers);
        }
        for (BreadcrumbHandler handler : copy) {
            handler.handleBreadcrumb(breadcrumb);
        }
    }
}
