package appconfig;

import app.eventbus.AppEventBusIndex;

/**
 * The start configuration that MainApplication hands to ApplicationDelegateManager (kept there as
 * its {@code helper}): the generated event bus index of the app's own subscribers.
 */
public final class ConfigBuilder {
    public final AppEventBusIndex eventBusIndex;

    public ConfigBuilder(AppEventBusIndex eventBusIndex) {
        this.eventBusIndex = eventBusIndex;
    }
}
