package e40;

/** Posted on the event bus when the battery percentage changes. */
public final class BatteryLevelEvent {
    public final int percent;
    public final int batteryLevel;

    public BatteryLevelEvent(int percent) {
        this.percent = percent;
        this.batteryLevel = percent;
    }
}
