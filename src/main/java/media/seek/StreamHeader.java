/*
 * Immutable holder of stream parameters; BlockSeekMap uses sampleRate and blockSize to turn block
 * indexes into times and byte offsets.
 */
package media.seek;

public final class StreamHeader {

    public final int channels;

    public final int sampleRate;

    public final int blockSize;

    public final int frameCount;

    public final byte[] extraData;

    public StreamHeader(int totalSamples, int channels, int sampleRate, int blockSize, int frameCount, byte [] extraData) {
        this.channels   = channels;
        this.sampleRate = sampleRate;
        this.blockSize = blockSize;
        this.frameCount = frameCount;
        this.extraData = extraData;
    }
}
