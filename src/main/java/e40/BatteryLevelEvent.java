package e40;

/** Posted on the event bus when the battery percentage changes. */
public final class BatteryLevelEvent {
    public final float percent;
    public final float batteryLevel;

    public BatteryLevelEvent(float percent) {
        this.percent = percent;
        this.batteryLevel = percent;
    }
}
