package x4;

/**
 * The media player implementation's holder (shrunk name): the listener events read its static
 * state before they run; only the event flag is kept.
 */
public final class y_2 {
    /** Listener-event flag that the events read (no flags are set by this player). */
    public static int e0 = 0;

    private y_2() {
    }
}
