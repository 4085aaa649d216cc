package com.applovin.impl.sdk;

import ora.lib.antivirus.ui.activity.AntivirusMainActivity;

/** Runnable whose kind picks the job. Kind 1: the antivirus result goes on to its task result page. */
public final class p1_2 implements Runnable {
    public final Object target;
    public final int kind;

    public p1_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((AntivirusMainActivity) target).showTaskResult();
    }
}
