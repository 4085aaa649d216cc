package com.ironsource;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Runnable whose kind picks the job. Kind 1: a delayed step of a screen, held through a weak
 * reference so that a pending step neither keeps the screen alive nor runs once it has gone.
 */
public final class fh_2 implements Runnable {
    public final int kind;
    public final WeakReference reference;
    public final Runnable task;

    public fh_2(int kind, WeakReference reference, Runnable task) {
        this.kind = kind;
        this.reference = reference;
        this.task = task;
    }

    @Override
    public void run() {
        Object target = reference.get();
        if (target == null) {
            return;
        }
        if (target instanceof Activity) {
            Activity activity = (Activity) target;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        task.run();
    }
}
