package app.exceptions;

/** An observer was subscribed a second time, which the stream rules do not allow. */
public final class DoubleSubscriptionException extends IllegalStateException {
    public DoubleSubscriptionException(String message) {
        super(message);
    }
}
