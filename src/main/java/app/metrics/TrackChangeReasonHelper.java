/*
 * Sets the track change reason on a TrackChangeEvent builder.
 */
package app.metrics;

import android.media.metrics.TrackChangeEvent;

public final class TrackChangeReasonHelper {

    public static void setReason(TrackChangeEvent.Builder builder, int reason) {
        builder.setTrackChangeReason(reason);
    }
}
