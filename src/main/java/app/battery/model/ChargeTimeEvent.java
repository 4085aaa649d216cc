package app.battery.model;

/** Posted on the event bus with the new estimate of the time left until the battery is full. */
public final class ChargeTimeEvent {
    public final long timeToFull;

    public ChargeTimeEvent(long timeToFull) {
        this.timeToFull = timeToFull;
    }
}
