package analyticsutil;

/**
 * The event types that a list of listeners is notified with: each is handed every listener in
 * turn. Event, Callback and ListenerAction are names of the same type.
 */
public final class ListenerList {

    private ListenerList() {
    }

    /** Run once for each listener of the list. */
    public interface Event<T> {
        void invoke(T listener);
    }

    /** Run once for each listener of the list. */
    public interface Callback<T> {
        void invoke(T listener);
    }

    /** Run once for each listener of the list. */
    public interface ListenerAction<T> {
        void invoke(T listener);
    }
}
