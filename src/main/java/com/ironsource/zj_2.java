package com.ironsource;

import java.util.List;

import app.shredder.ui.ShredAnimationListener;
import ora.lib.quanonex.ui.activity.ShredFileActivity;

/**
 * Main-thread step chosen by kind (R8-merged). Kind 2: the file shredder's result dialog step when
 * some files could not be shredded: the result page of the shredding screen (target, a
 * ShredAnimationListener) lists the failed items (arg). Kind 3: today's app usage
 * (arg) shown on the page of the TodayAppUsagePresenter (target).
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
            case 3: {
                // Today's app usage (c) for the page of the TodayAppUsagePresenter (b).
                mvpview.BaseView view = ((mvp.PresenterBase) b).view;
                if (view instanceof app.usage.view.AppUsageView) {
                    ((app.usage.view.AppUsageView) view).setUsageData((app.usage.model.AppUsageData) c);
                }
                break;
            }
            default:
                break;
        }
    }
}
