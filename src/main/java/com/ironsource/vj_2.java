package com.ironsource;

import ora.lib.quanonex.ui.activity.QuanoNexMainActivity;

/**
 * Kind 2: shortly after the file shredder's picker opened from its welcome view, the shredder
 * screen leaves the welcome state for its file list (or empty state).
 */
public final class vj_2 implements Runnable {
    public final Object target;
    public final int kind;

    public vj_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        QuanoNexMainActivity activity = (QuanoNexMainActivity) target;
        if (activity.isFinishing()) {
            return;
        }
        activity.updateViewState();
    }
}
