package dispatch;

/** Hands an event to listeners; each listener is reached through a Callback. */
public final class EventDispatcher {
    private EventDispatcher() {
    }

    /** Called once for each listener that an event goes to. */
    public interface Callback {
        void invoke(Object listener);
    }

    /** An event that calls each listener it is dispatched to. */
    public interface Event {
        void invoke(Object listener);
    }
}
