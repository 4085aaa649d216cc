package events;

/**
 * Event types handed to each listener of a set in turn (Event, Action and Callback are names of
 * the same type), and a callback that takes a flag.
 */
public final class Listeners {

    private Listeners() {
    }

    /** Run once for each listener of the set. */
    public interface Event<T> {
        void invoke(T listener);
    }

    /** Run once for each listener of the set. */
    public interface Action<T> {
        void invoke(T listener);
    }

    /** Run once for each listener of the set. */
    public interface Callback<T> {
        void invoke(T listener);
    }

    /** Takes a true/false value, such as a visibility change. */
    public interface BooleanCallback {
        void accept(boolean value);
    }
}
