package errors;

/** A playback failure reported to a player's listener. */
public class PlayerError extends Exception {
    public PlayerError(String message) {
        super(message);
    }

    public PlayerError(String message, Throwable cause) {
        super(message, cause);
    }
}
