package eventhub;

/** The app's event bus could not be set up (e.g. its default instance exists already). */
public class EventHubException extends RuntimeException {
    public EventHubException(String message) {
        super(message);
    }

    public EventHubException(String message, Throwable cause) {
        super(message, cause);
    }
}
