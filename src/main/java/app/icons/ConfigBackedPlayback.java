/*
 * Playback controller whose placement id is the name field of its config object, with all
 * scheduling inherited from BasePlaybackController.
 */
package app.icons;

import ad.layout.AdLocaleName;

import app.events.EventSink;

public final class ConfigBackedPlayback extends BasePlaybackController {

    public final AdLocaleName config;

    public ConfigBackedPlayback(AdLocaleName config, EventSink eventSink) {
        super(eventSink);
        this.config = config;
    }

    @Override
    public final String getPlacementId() {
        return config.name;
    }
}
