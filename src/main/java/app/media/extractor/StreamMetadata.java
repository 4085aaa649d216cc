package app.media.extractor;

/** What a media stream's header tells: its sample rate and how many samples it holds. */
public final class StreamMetadata {
    public int sampleRate;
    public long totalSamples;

    public StreamMetadata(int sampleRate, long totalSamples) {
        this.sampleRate = sampleRate;
        this.totalSamples = totalSamples;
    }
}
