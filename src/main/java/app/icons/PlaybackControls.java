package app.icons;

/**
 * Defines controls for video playback.
 */
public interface PlaybackControls {
    /**
     * Resume video playback
     */
    void resume();

    /**
     * Pause video playback
     */
    void pause();

    /**
     * Schedule asynchronous action in main thread
     *
     * @param delayMs delay before action execute
     */
    void scheduleDelayed(long delayMs);
}
