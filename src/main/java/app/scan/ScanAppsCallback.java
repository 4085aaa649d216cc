/*
 * Turns cloud scan callbacks for ScanEngine.scanApps into ScanResults, gives each a summary and
 * sends it to the ScanListener with progress in the 90..100 band. On finish it appends all
 * verdicts to the shared results list, logs an event with the count and counts down the latch
 * scanApps blocks on; release and onError count it down too, so the waiting thread resumes on
 * finish, cancel or error.
 */
package app.scan;

import android.text.TextUtils;

import com.trustlook.sdk.cloudscan.CloudScanListener;
import app.lifecycle.Analytics;
import app.virusinfo.SummaryResolver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import ora.lib.common.avengine.model.ScanResult;

import com.trustlook.sdk.data.b_2;

// Scan callback for apps.
public final class ScanAppsCallback extends CloudScanListener {

    public final ScanListener listener;
    public final int total;
    public final CountDownLatch latch;
    public final ArrayList results;
    public final ScanEngine engine;


    public ScanAppsCallback(ScanEngine engine,
                            ScanListener listener,
                            int total,
                            CountDownLatch latch,
                            ArrayList results) {
        this.engine = engine;
        this.listener = listener;
        this.total = total;
        this.latch = latch;
        this.results = results;
    }

    @Override
    public final void flush() {
        ScanEngine.logger.d("==> onScanStarted");
    }

    @Override
    public final void onResult(int progress, int total, b_2 result) {
        ScanEngine.logger.d("==> [scanApps] onScanProgress, " + progress + "/" + total
                + ", pkg: " + result.c
                + ", score: " + result.e);
        ScanResult r;
        // The package test.virus.sample is always reported with score 9 and a fixed virus name,
        // whatever the engine returned, so a sample app can drive the threat path.
        if ("test.virus.sample".equals(result.c)) {
            r = ScanResult.create(
                    9,
                    result.c,
                    result.a,
                    "Android.Malware.Sample"
            );
        } else {
            r = ScanResult.create(result.e,
                    result.c,
                    result.a,
                    result.h);
        }
        // The local resolver is tried first; when it gives nothing, the second entry of result.f
        // is used if present, otherwise the summary stays unset.
        String summary = SummaryResolver.resolve(engine.context, r.virusName);
        if (!TextUtils.isEmpty(summary)) {
            r.summary = summary;
        } else {
            String[] names = result.f;
            if (names != null && names.length >= 2) {
                r.summary = names[1];
            }
        }
        // Maps progress into 90..100 using the constructor's total, not the callback's. For
        // example, progress=5 and total=10 gives 95. A zero total throws ArithmeticException.
        listener.onProgress(r, 90 + progress * 10 / this.total);
    }

    @Override
    public final void onTracks(List<b_2> results) {
        ScanEngine.logger.d("==> [scanApps] onScanFinished");
        ArrayList list = new ArrayList();
        for (b_2 result : results) {
            ScanResult r;
            if ("test.virus.sample".equals(result.c)) {
                r = ScanResult.create(
                        9,
                        result.c,
                        result.a,
                        "Android.Malware.Sample"
                );
            } else {
                r = ScanResult.create(result.e,
                        result.c,
                        result.a,
                        result.h
                );
            }
            String summary = SummaryResolver.resolve(engine.context, r.virusName);
            if (!TextUtils.isEmpty(summary)) {
                r.summary = summary;
            } else {
                String[] names = result.f;
                if (names != null && names.length >= 2) {
                    r.summary = names[1];
                }
            }
            list.add(r);
        }
        // Results are appended before countDown so the thread waiting in scanApps sees them once
        // await returns.
        this.results.addAll(list);
        latch.countDown();

        HashMap<String, Object> map = new HashMap<>();
        map.put("count", results.size());
        Analytics.getInstance().logEvent("OTH_TrustLookScan", map);
    }

    @Override
    public final void release() {
        latch.countDown();
    }

    @Override
    public final void onError(int code, String message) {
        ScanEngine.logger.se("==> [scanApps] onScanError, code: " + code + ", msg: " + message, null);
        // The error code reaches the listener as a string; the latch is still released, so
        // scanApps returns and reports onFinished with the current result count.
        listener.onError(code + "");
        latch.countDown();
    }
}
