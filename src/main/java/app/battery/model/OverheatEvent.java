package app.battery.model;

/** Posted on the event bus by the overheat check while the battery reports a temperature. */
public final class OverheatEvent {
}
