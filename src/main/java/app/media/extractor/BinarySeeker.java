package app.media.extractor;

/** Seeks in a media stream by bisecting its bytes; converts seek times to stream positions. */
public final class BinarySeeker {
    private BinarySeeker() {
    }

    /** Turns a time in microseconds into the stream's own unit (for example a sample index). */
    public interface TimestampConverter {
        long timeUsToTargetTime(long timeUs);
    }
}
