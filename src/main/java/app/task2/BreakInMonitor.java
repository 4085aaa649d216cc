package app.task2;

import android.content.Context;

import app.perf.util.RateLimit;

/**
 * Limits how many performance events pass per period (Firebase Performance stand-in): each call to
 * {@link #tryAcquire()} takes one of the limit's tokens while any are left in the current period.
 */
public final class BreakInMonitor {
    public final Context context;
    public final RateLimit rateLimit;
    private long periodStart;
    private long used;

    public BreakInMonitor(Context context, RateLimit rateLimit) {
        this.context = context;
        this.rateLimit = rateLimit;
    }

    public synchronized boolean tryAcquire() {
        long now = System.currentTimeMillis();
        if (now - periodStart >= rateLimit.periodMillis()) {
            periodStart = now;
            used = 0;
        }
        if (used < rateLimit.limit) {
            used++;
            return true;
        }
        return false;
    }
}
