/*
 * Wraps an event configuration in EventConfigHandler and exposes it as an AdEventHandler, adding
 * no behaviour.
 */
package ad.waterfall;

import events.EventConfigHandler;

import io.bidmachine.protobuf.AdExtension;

public final class EventConfigurationAdapter extends EventConfigHandler implements AdEventHandler {
    public EventConfigurationAdapter(AdExtension.EventConfiguration configuration) {
        super(configuration);
    }


}
