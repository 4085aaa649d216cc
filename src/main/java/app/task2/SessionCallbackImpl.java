package app.task2;

/**
 * Session callback of the performance monitor: holds the session provider and the name of the log
 * source that events are sent to.
 */
public final class SessionCallbackImpl {
    public final Object sessionProvider;
    public final String logSource;

    public SessionCallbackImpl(Object sessionProvider, String logSource) {
        this.sessionProvider = sessionProvider;
        this.logSource = logSource;
    }
}
