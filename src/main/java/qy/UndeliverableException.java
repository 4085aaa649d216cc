package qy;

/** An error that could not go to any consumer (the flow was already disposed or had none). */
public final class UndeliverableException extends IllegalStateException {
    public UndeliverableException(String message, Throwable cause) {
        super(message, cause);
    }
}
