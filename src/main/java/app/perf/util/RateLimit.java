package app.perf.util;

import java.util.concurrent.TimeUnit;

/** At most {@link #limit} events per {@link #period} {@link #unit}. */
public final class RateLimit {
    public final long limit;
    public final long period;
    public final TimeUnit unit;

    public RateLimit(long limit, long period, TimeUnit unit) {
        this.limit = limit;
        this.period = period;
        this.unit = unit;
    }

    public long periodMillis() {
        return unit.toMillis(period);
    }
}
