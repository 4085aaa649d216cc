package trafficstats;

/** The last sample of the device's network byte counters, with the time it was taken. */
public final class MediaScanner {
    public volatile long rxBytes;
    public volatile long txBytes;
    /** SystemClock.elapsedRealtime() of the sample. */
    public volatile long sampleTime;
}
