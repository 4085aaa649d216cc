package notifications;

/**
 * Event types handed to each listener of a group in turn. Event and Action are names of the same
 * type.
 */
public final class ListenerGroup {

    private ListenerGroup() {
    }

    /** Run once for each listener of the group. */
    public interface Event<T> {
        void invoke(T listener);
    }

    /** Run once for each listener of the group. */
    public interface Action<T> {
        void invoke(T listener);
    }
}
