/*
 * Sets the container MIME type on an Android TrackChangeEvent builder.
 */
package app.metrics;

import android.media.metrics.TrackChangeEvent;

public final class ContainerMimeTypeHelper {

    public static void setContainerMimeType(TrackChangeEvent.Builder builder, String mimeType) {
        builder.setContainerMimeType(mimeType);
    }
}
