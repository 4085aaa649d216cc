/*
 * Stops the given trace and logs the time since startTime. It then reports the adapter statuses
 * with that duration under the th_admob_remaining_adapters_init key and posts the delayed action
 * through AppConfig.post.
 */
package app.admob;

import ad.appopen.DelayedActionTask;
import android.os.SystemClock;
import app.core.AppConfig;
import com.google.firebase.perf.metrics.Trace;

/**
 * Called when the remaining mediation adapters have finished initializing.
 */
public final class RemainingInitListener implements lh.e_2 {
    public final Trace initTrace;
    public final long startTime;
    public final AdmobManager provider;
    public final DelayedActionTask onComplete;

    public RemainingInitListener(AdmobManager provider, Trace initTrace, long startTime,
                          DelayedActionTask delayedActionTask) {
        this.provider = provider;
        this.initTrace = initTrace;
        this.startTime = startTime;
        this.onComplete = delayedActionTask;
    }

    @Override
    public final void a(lh.d_2 status) {

        // Unlike the main init listener, this changes no AdmobManager flags; getClass here only
        // throws if the manager is null.
        provider.getClass();
        initTrace.stop();

        long duration = SystemClock.elapsedRealtime() - startTime;
        AdmobManager.LOG.debug("Admob remaining adapters initialize complete, used: " + duration + "ms");

        // Report the adapter statuses
        AdmobManager.logAdapterStatuses("th_admob_remaining_adapters_init", status, duration);

        // Post the completion task
        AppConfig.post(onComplete);
    }
}
