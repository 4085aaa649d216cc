package app.perf.monitor;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

/**
 * The process-wide set of objects that follow the app's state. They are held through weak
 * references so that being registered keeps none alive. Synchronize on {@link #listeners} to use it.
 */
public final class ListenerRegistry {
    private static volatile ListenerRegistry instance;

    public final Set<WeakReference<?>> listeners = new HashSet<>();

    public static ListenerRegistry getInstance() {
        if (instance == null) {
            synchronized (ListenerRegistry.class) {
                if (instance == null) {
                    instance = new ListenerRegistry();
                }
            }
        }
        return instance;
    }
}
