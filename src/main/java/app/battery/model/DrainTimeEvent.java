package app.battery.model;

/** Posted on the event bus with the new estimate of the time left until the battery is empty. */
public final class DrainTimeEvent {
    public final long batteryLife;

    public DrainTimeEvent(long batteryLife) {
        this.batteryLife = batteryLife;
    }
}
