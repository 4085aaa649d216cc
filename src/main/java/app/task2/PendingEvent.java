package app.task2;

/** A performance event given before the transport was set up (Firebase Performance stand-in). */
public final class PendingEvent {
    public final Object event;
    public final long timeMillis;

    public PendingEvent(Object event, long timeMillis) {
        this.event = event;
        this.timeMillis = timeMillis;
    }
}
