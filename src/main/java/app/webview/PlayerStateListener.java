package app.webview;

/**
 * Callbacks for player state changes.
 */
public interface PlayerStateListener {

    /**
     * Reports playback start, mute changes and fullscreen changes.
     */
    void onStarted();

    void onVolumeChanged(boolean muted);

    void onFullscreenChanged(boolean fullscreen);
}
