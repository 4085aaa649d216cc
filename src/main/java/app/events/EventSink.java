package app.events;

import ad.layout.AdEvent;

/** Takes the events of an ad's playback controller, with an optional payload. */
public interface EventSink {
    void dispatch(AdEvent event, Object payload);

    default void dispatch(AdEvent event) {
        dispatch(event, null);
    }
}
