/*
 * Builds a log line for a waterfall load that starts after delayMs. The failed-attempt count is
 * read when get runs, alongside the retry degree and base.
 */
package ad.waterfall;

import callback.Callback;

public final class WaterfallStartMessage implements Callback {
    public final WaterfallLoader waterfall;
    public final long delayMs;

    public WaterfallStartMessage(WaterfallLoader waterfall, long delayMs) {
        this.waterfall = waterfall;
        this.delayMs = delayMs;
    }

    @Override
    public final Object get() {
        return String.format("(%s) Execution waterfall load started after - %s ms (failedAttempts - %s, maxRetryDegree - %s, retryBase - %s sec)",
                waterfall.adsFormat, delayMs, waterfall.failedAttempts.get(), waterfall.maxRetryDegree, waterfall.retryBase);
    }
}
