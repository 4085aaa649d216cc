/*
 * Lazily builds a log line giving the delay before an ad unit load began; for example, delay 250
 * gives "(format) Execution ad unit load started after 250 ms".
 */
package ad.waterfall;

import callback.Callback;

public final class LoadStartedLogMessage implements Callback {
    public final WaterfallPoller adHolder;
    public final long delayMs;

    public LoadStartedLogMessage(WaterfallPoller adHolder, long delayMs) {
        this.adHolder = adHolder;
        this.delayMs = delayMs;
    }

    @Override
    public final Object get() {
        WaterfallPoller adHolder = this.adHolder;
        return "(" + adHolder.format + ") Execution ad unit load started after " + this.delayMs + " ms";
    }
}
