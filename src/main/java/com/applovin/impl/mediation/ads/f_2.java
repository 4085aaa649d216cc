package com.applovin.impl.mediation.ads;

import android.app.Activity;

/**
 * Kind 3: the compressed videos were saved (or replaced the originals); the compressing screen
 * closes with RESULT_OK, which closes the preview and video list screens behind it too.
 */
public final class f_2 implements Runnable {
    public final Object target;
    public final int kind;

    public f_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        Activity activity = (Activity) target;
        if (activity.isFinishing()) {
            return;
        }
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
