package ad.waterfall;

import io.bidmachine.AdsFormat;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Loads the ad units of one format's waterfall. After a failed round the next one starts after a
 * delay that grows with failedAttempts (up to maxRetryDegree doublings of retryBase seconds); the
 * log lines of a round name the loader by its format.
 */
public class WaterfallLoader {
    public final AdsFormat adsFormat;
    /** Rounds that failed in a row; a successful round starts the count again. */
    public final AtomicInteger failedAttempts = new AtomicInteger();
    public final int maxRetryDegree;
    /** The first retry delay, in seconds. */
    public final long retryBase;

    public WaterfallLoader(AdsFormat adsFormat, int maxRetryDegree, long retryBase) {
        this.adsFormat = adsFormat;
        this.maxRetryDegree = maxRetryDegree;
        this.retryBase = retryBase;
    }
}
