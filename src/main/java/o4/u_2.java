package o4;

/**
 * The media player's contract (shrunk name): only the parts the app's event code uses, the
 * playback position ({@link d_2}) and the listener that is told when it jumps ({@link c_2}).
 */
public final class u_2 {
    private u_2() {
    }

    /** Where playback is: the media item, and the position in it in milliseconds. */
    public static class d_2 {
        public final int mediaItemIndex;
        public final long positionMs;

        public d_2(int mediaItemIndex, long positionMs) {
            this.mediaItemIndex = mediaItemIndex;
            this.positionMs = positionMs;
        }
    }

    /** Told when playback jumps (seek, skip, or the next item), with the reason. */
    public interface c_2 {
        default void onPositionDiscontinuity(int reason) {
        }

        default void onPositionDiscontinuity(d_2 oldPosition, d_2 newPosition, int reason) {
        }

        /** Told when playback fails with an error. */
        default void onPlayerError(Exception error) {
        }

        /** Told when the playback error changes (null once it is cleared). */
        default void onPlayerErrorChanged(Exception error) {
        }
    }
}
