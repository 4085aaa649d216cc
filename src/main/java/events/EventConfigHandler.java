package events;

import io.bidmachine.protobuf.AdExtension;

/** Holds the event configuration that tells which ad events a network's ads report. */
public class EventConfigHandler {
    public final AdExtension.EventConfiguration configuration;

    public EventConfigHandler(AdExtension.EventConfiguration configuration) {
        this.configuration = configuration;
    }
}
