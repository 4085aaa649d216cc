package media;

/** Player event callbacks. */
public final class PlayerEvents {
    private PlayerEvents() {
    }

    /** Told on the main thread; each method does nothing unless overridden. */
    public interface Listener {
        /** reason 1: asked by the user. */
        default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        }

        /** 1 idle, 2 buffering, 3 ready, 4 ended. */
        default void onPlaybackStateChanged(int playbackState) {
        }

        default void onVideoSizeChanged(VideoSize videoSize) {
        }
    }
}
