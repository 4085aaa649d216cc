package com.ironsource;

import android.view.View;

/**
 * A step posted to the main thread, chosen by kind. Kind 1 (two views): fades both in (the
 * secure browser's "data cleaned" texts).
 */
public final class lj_2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public lj_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        ((View) first).animate().alpha(1f).setDuration(300L).start();
        ((View) second).animate().alpha(1f).setDuration(300L).setStartDelay(150L).start();
    }
}
