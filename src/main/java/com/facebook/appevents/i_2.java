package com.facebook.appevents;

import ora.lib.antivirus.ui.activity.AntivirusMainActivity;

/**
 * Runnable whose kind picks the job. Kind 4: the antivirus result page plays its completion
 * animation (whose end moves on to the task result).
 */
public final class i_2 implements Runnable {
    public final Object target;
    public final int kind;

    public i_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        AntivirusMainActivity activity = (AntivirusMainActivity) target;
        if (activity.taskCompleteAnimView != null) {
            activity.taskCompleteAnimView.startAnimation();
        }
    }
}
