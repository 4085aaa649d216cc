package app.battery.model;

/** Posted on the event bus with each new battery sample. */
public final class SampleEvent {
    public final BatterySample sample;

    public SampleEvent(BatterySample sample) {
        this.sample = sample;
    }
}
