/*
 * Static helper that sets the channel count on a media metrics track change event builder.
 */
package app.bridge;

import android.media.metrics.TrackChangeEvent;

public final class TrackChannelUtils {
    public static void setChannelCount(TrackChangeEvent.Builder builder, int channelCount) {
        builder.setChannelCount(channelCount);
    }
}
