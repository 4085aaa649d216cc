package playback;

/** A playback failure: its type (2 = unexpected), its cause and an error code (1003 = release timed out). */
public class PlaybackError extends Exception {
    public final int type;
    public final int errorCode;

    public PlaybackError(int type, Throwable cause, int errorCode) {
        super(cause);
        this.type = type;
        this.errorCode = errorCode;
    }
}
