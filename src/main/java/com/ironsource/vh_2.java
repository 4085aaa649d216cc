package com.ironsource;

import android.content.Context;
import android.content.Intent;

/** Deferred task of several screens, chosen by kind. Kind 1 starts the intent that it holds from the context that it holds. */
public final class vh_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public vh_2(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            ((Context) target).startActivity((Intent) arg);
        }
    }
}
