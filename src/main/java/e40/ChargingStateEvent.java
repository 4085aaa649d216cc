package e40;

/** Posted on the event bus when the charger is plugged in or out. */
public final class ChargingStateEvent {
    public final boolean charging;
    public final boolean isCharging;

    public ChargingStateEvent(boolean charging) {
        this.charging = charging;
        this.isCharging = charging;
    }
}
