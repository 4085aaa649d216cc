/*
 * Runs when the main mediation initialization completes. It stops the init trace, logs the elapsed
 * time and sets both the initializing and initialized flags on the manager. It then applies the
 * muted and test-device settings and reports the per-adapter statuses with the elapsed time. Last,
 * it posts a task built from the manager and the completion callback, so the flags are already set
 * before that task is created.
 */
package app.admob;

import ad.appopen.PresenterTimestamp;
import ads_mobile_sdk.fb0_2;
import ads_mobile_sdk.gt0;
import ads_mobile_sdk.qq2;
import android.os.SystemClock;
import app.core.AppConfig;
import app.util2.k9_2;
import com.google.firebase.perf.metrics.Trace;

public final class InitCompleteListener implements lh.e_2 {

    public final AdmobManager provider;
    public final Trace initTrace;
    public final long startTime;

    public final PresenterTimestamp onComplete;

    public InitCompleteListener(AdmobManager provider, Trace initTrace, long startTime, PresenterTimestamp onComplete) {
        this.provider = provider;
        this.initTrace = initTrace;
        this.startTime = startTime;
        this.onComplete = onComplete;
    }

    @Override
    public final void a(lh.d_2 status) {

        AdmobManager provider = this.provider;
        Trace initTrace = this.initTrace;
        long startTime = this.startTime;
        PresenterTimestamp callback = this.onComplete;

        provider.getClass();
        initTrace.stop();

        // Elapsed time is measured on the elapsedRealtime clock from the startTime passed in. For
        // example, a start at 5000 ms and completion at 6200 ms logs "1200ms".
        long duration = SystemClock.elapsedRealtime() - startTime;
        AdmobManager.LOG.debug("Admob initialize complete, used: " + duration + "ms");

        provider.initializing = true;
        provider.initialized = true;

        if (provider.muted) {
            gh.a_2.c(true);
        }

        // Apply the request configuration and log whether this device is a test device
        if (provider.testDeviceEnabled) {
            gh.a_2.b(provider.createRequestConfiguration());

            StringBuilder builder = new StringBuilder("isTestDevice: ");
            // When gt0.b is set, this throws IllegalStateException, so no test-device line is
            // logged and the statuses are not reported.
            if (gt0.b) {
                throw new IllegalStateException("The Google Mobile Ads SDK is stopped. Please call MobileAds.initialize again.");
            }
            AdmobManager.LOG.debug(builder.append(((qq2) ((fb0_2) (k9_2) gt0.a.a("MobileAds.initialize must be called before using the Google Mobile Ads SDK.")).a1
                    .get()).a().a(provider.context)).toString());
        }

        // Report the adapter statuses
        AdmobManager.logAdapterStatuses("th_admob_mediation_init", status, duration);

        // Post the completion task
        AppConfig.post(
                new com.applovin.impl.sdk.j0_2(
                        3,
                        provider,
                        callback));
    }
}
