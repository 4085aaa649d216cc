package x4;

/**
 * The media player's playback state snapshot (shrunk name): only the part the app's event code
 * reads, the current playback error (null while playing without error).
 */
public final class t0_2 {
    public final Exception f;

    public t0_2(Exception playbackError) {
        this.f = playbackError;
    }
}
