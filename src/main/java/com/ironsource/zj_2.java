package com.ironsource;

import java.util.List;

import app.shredder.ui.ShredAnimationListener;
import ora.lib.quanonex.ui.activity.ShredFileActivity;

/**
 * Main-thread step chosen by kind (R8-merged). Kind 2: the file shredder's result dialog step when
 * some files could not be shredded: the result page of the shredding screen (target, a
 * ShredAnimationListener) lists the failed items (arg). Kind 3 (today's app usage for
 * TodayAppUsagePresenter) is added once that presenter exists.
 */
public final class zj_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public zj_2(int kind, Object target, Object arg) {
        this.a = kind;
        this.b = target;
        this.c = arg;
    }

    @Override
    public void run() {
        switch (a) {
            case 2: {
                ShredAnimationListener owner = (ShredAnimationListener) b;
                ShredFileActivity.showResult(owner.activity, (List) c);
                break;
            }
            default:
                break;
        }
    }
}
