package kf;

/** Counts of a decoder's work while a renderer is enabled (inits, releases, rendered and dropped buffers). */
public final class e_2 {
    public int decoderInitCount;
    public int decoderReleaseCount;
    public int renderedOutputBufferCount;
    public int droppedBufferCount;
}
