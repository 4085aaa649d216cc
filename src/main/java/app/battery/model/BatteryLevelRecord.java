package app.battery.model;

/**
 * One entry of the charge or drain history: the battery percent and the elapsedRealtime at which
 * it was read.
 */
public final class BatteryLevelRecord {
    public float level;
    public long elapsedTime;
}
