package platform;

/** An operation of the player that did not finish in time. */
public class TimeoutError extends Exception {
    public TimeoutError(String message) {
        super(message);
    }
}
