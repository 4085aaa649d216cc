package app.bridge;

import android.media.metrics.PlaybackMetrics;
import android.view.View;

/**
 * Keeps two platform calls in one place: naming the player in playback metrics as AndroidXMedia3
 * and removing any render effect from a view.
 */
public final class MediaPlayerHelper {
    public static PlaybackMetrics.Builder applyPlayerName(PlaybackMetrics.Builder builder) {
        return builder.setPlayerName("AndroidXMedia3");
    }

    public static void clearRenderEffect(View view) {
        view.setRenderEffect(null);
    }
}
