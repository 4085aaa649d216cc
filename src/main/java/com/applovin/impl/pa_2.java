package com.applovin.impl;

import app.task2.PendingEvent;
import app.task2.PerfApplication;

/**
 * Runs one of the performance monitor's deferred steps, chosen by kind (R8-merged). Kind 1 hands
 * a queued event (second argument) to the monitor (first argument).
 */
public final class pa_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public pa_2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((PerfApplication) target).dispatch((PendingEvent) argument);
        }
    }
}
