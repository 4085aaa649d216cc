package ms;

/**
 * Holder of the event-callback type (R8-merged name).
 */
public final class o_2 {
    private o_2() {
    }

    /** Told about one event. */
    public interface a_2 {
        void invoke(Object event);
    }
}
