package com.applovin.impl;

import app.security.lock.BreakInMonitor;
import app.security.lock.BreakInPhotoSaver;

/**
 * Step chosen by kind. Kind 1 (target: the break-in photo saver) runs on the monitor's main-thread
 * handler once the photo is saved and its report filed: it records that in the log (the camera was
 * released when the picture came). Kind 3 (the install-referrer custom conditions of the
 * remote config) waits until its owner's classes are in the build and does nothing for now.
 */
public final class n9_2 implements Runnable {
    public final Object target;
    public final int kind;

    public n9_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            BreakInPhotoSaver saver = (BreakInPhotoSaver) target;
            BreakInMonitor.LOG.debug("Break-in report saved for " + saver.monitor.packageName);
        }
    }
}
