package tracking;

/**
 * Log tag of the event tracking: MainApplication registers a tag for this class at start. The
 * events themselves go through app.lifecycle.Analytics.
 */
public final class EventTracker {
    private EventTracker() {
    }
}
