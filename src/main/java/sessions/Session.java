package sessions;

/** One app session: its id and when it started. */
public final class Session {
    public final String sessionId;
    public final long startTimeUs;

    public Session(String sessionId, long startTimeUs) {
        this.sessionId = sessionId;
        this.startTimeUs = startTimeUs;
    }
}
