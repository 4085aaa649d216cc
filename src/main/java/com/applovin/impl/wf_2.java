package com.applovin.impl;

import com.google.firebase.perf.metrics.Trace;

import app.main.listeners.BackToFrontCountDownTimer;

/**
 * A shrunk runnable chosen by kind. Kind 3: the back-to-front landing screen waited its full time
 * and no app-open ad came; the load trace ends as "timeout" and the screen closes.
 */
public final class wf_2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public wf_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        BackToFrontCountDownTimer timer = (BackToFrontCountDownTimer) first;
        Trace trace = (Trace) second;
        if (trace != null) {
            trace.putAttribute("result", "timeout");
            trace.stop();
        }
        timer.activity.finishLanding();
    }
}
