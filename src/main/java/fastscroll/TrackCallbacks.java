package fastscroll;

import app.function.Consumer2;

/** Callbacks the fast scroller runs before the dragged thumb moves the list. */
public final class TrackCallbacks {
    /** Does nothing. */
    public static final Consumer2<Object> DEFAULT = value -> {
    };

    private TrackCallbacks() {
    }
}
