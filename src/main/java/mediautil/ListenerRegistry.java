package mediautil;

/**
 * Holds the event type that a registry of listeners is notified with.
 */
public final class ListenerRegistry {

    private ListenerRegistry() {
    }

    /** Run once for each registered listener. */
    public interface ListenerEvent<T> {
        void invoke(T listener);
    }
}
