package playerapi;

import playback.PlaybackError;

/** The media player as its listeners see it. */
public interface MediaPlayerApi {

    /** Told of the player's events; each has an empty default. */
    interface EventListener {
        /** The first video frame has been drawn. */
        default void onRenderedFirstFrame() {
        }

        /** Playback failed. */
        default void onError(PlaybackError error) {
        }
    }
}
