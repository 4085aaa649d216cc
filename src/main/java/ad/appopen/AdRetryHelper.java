/*
 * Keeps ad-retry state in volatile fields and owns a main-looper Handler; reset() zeroes the count
 * and time and drops every pending callback and message on that Handler.
 */
package ad.appopen;

import android.os.Handler;
import android.os.Looper;

import app.core.ThLogger;

public final class AdRetryHelper {

    public static final ThLogger LOG = new ThLogger("AdRetryHelper");
    
    public volatile int retryCount = 0;
    public volatile long lastRetryTime = 0L;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public final void reset() {
        LOG.debug("==> reset");
        this.retryCount = 0;
        this.lastRetryTime = 0L;
        this.handler.removeCallbacksAndMessages(null);
    }
}
