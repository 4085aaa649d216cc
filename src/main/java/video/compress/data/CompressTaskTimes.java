/*
 * Serializable record whose one field, timestamp, is set from the end time passed to the
 * constructor.
 */
package video.compress.data;

import java.io.Serializable;

public final class CompressTaskTimes implements Serializable {
    public final long timestamp;

    public CompressTaskTimes(long queueTime, long startTime, long endTime, String uncompressedSize, String compressedSize) {
        this.timestamp = endTime;
    }
}
