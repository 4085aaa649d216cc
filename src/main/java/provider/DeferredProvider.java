package provider;

import java.util.ArrayList;
import java.util.List;

import deferred.ListenerRegistrar;
import deferred.PendingRegistrar;
import deferred.ValueListener;

/**
 * A value that may come later: delegate takes the listeners (a PendingRegistrar until the value is
 * there), and pendingListeners keeps those that were added while it was still pending.
 */
public final class DeferredProvider {
    public volatile ListenerRegistrar delegate = new PendingRegistrar();
    public final List<ValueListener> pendingListeners = new ArrayList<>();
}
