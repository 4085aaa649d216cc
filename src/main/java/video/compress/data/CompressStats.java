/*
 * Immutable holder for quality, frame count, bitrate and duration. The constructor takes quality
 * first and duration last, which differs from the field order.
 */
package video.compress.data;

public final class CompressStats {
    public final long duration;
    public final int frames;
    public final int quality;

    public final int bitrate;

    public CompressStats(int quality, int frames, int bitrate, long duration) {
        this.quality = quality;
        this.frames = frames;
        this.duration = duration;
        this.bitrate = bitrate;
    }
}
