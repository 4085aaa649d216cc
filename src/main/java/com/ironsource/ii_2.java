package com.ironsource;

import android.os.SystemClock;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

import ad.appopen.DelayedActionTask;
import app.admob.AdmobManager;
import app.admob.RemainingInitListener;

/**
 * Background job picked by mode. Mode 2 initializes the mediation adapters that were left out of
 * the first Admob initialization, then posts the given task when they are done.
 */
public final class ii_2 implements Runnable {
    public final int mode;
    public final Object target;
    public final Object argument;

    public ii_2(int mode, Object target, Object argument) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (mode) {
            default:
                AdmobManager manager = (AdmobManager) target;
                Trace trace = FirebasePerformance.getInstance().newTrace("AdmobRemainingAdaptersInit");
                trace.start();
                long start = SystemClock.elapsedRealtime();
                gh.a_2.d(new RemainingInitListener(manager, trace, start, (DelayedActionTask) argument));
                break;
        }
    }
}
