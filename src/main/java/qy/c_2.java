package qy;

/** An error reached a subscriber that was given no error handler. */
public final class c_2 extends RuntimeException {
    public c_2(String message, Throwable cause) {
        super(message, cause);
    }
}
