package playback;

/**
 * Listens to a media player's analytics events. Every event has a default that ignores it, so a
 * listener overrides only the events it wants.
 */
public interface PlaybackListener {
    /** A media load failed; loadData is the media.LoadData of that load. */
    default void onLoadError(Object loadData) {
    }

    /** Media data arrived; eventData is the app.media.source.MediaEventData of that event. */
    default void onMediaEvent(Object eventData) {
    }

    /** When and where in the playback an event happened. */
    final class EventInfo {
    }
}
