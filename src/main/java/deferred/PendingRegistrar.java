package deferred;

import java.util.ArrayList;
import java.util.List;

/** The registrar that stands in while the value is not there yet: it only keeps the listeners. */
public final class PendingRegistrar implements ListenerRegistrar {
    public final List<ValueListener> listeners = new ArrayList<>();

    @Override
    public synchronized void addListener(ValueListener listener) {
        listeners.add(listener);
    }
}
