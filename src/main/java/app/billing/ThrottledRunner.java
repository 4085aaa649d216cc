/*
 * Holds a delayed callback, a fixed 1000 ms delay, a Handler bound to the creating thread's
 * Looper, and a scheduled flag.
 */
package app.billing;

import android.os.Handler;

import app.bridge.DelayedActionRunnable;

public final class ThrottledRunner {
    public final DelayedActionRunnable callback;
    public final long delayMillis;
    public final Handler handler = new Handler();
    public boolean scheduled = false;

    public ThrottledRunner(DelayedActionRunnable callback) {
        this.callback = callback;
        this.delayMillis = 1000;
    }
}
