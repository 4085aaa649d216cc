package r4;

/**
 * The media player's listener set (shrunk name): events are sent to every registered listener
 * through an {@link a_2}.
 */
public final class l {
    private l() {
    }

    /** One event, sent to each listener in turn. */
    public interface a_2 {
        void invoke(Object listener);
    }
}
