/*
 * Static helper that sets the codec name on a TrackChangeEvent builder.
 */
package com.unity3d.ads.core.data.datasource;

import android.media.metrics.TrackChangeEvent;

public final class h_2 {
    public static void b(TrackChangeEvent.Builder builder, String codecName) {
        builder.setCodecName(codecName);
    }
}
