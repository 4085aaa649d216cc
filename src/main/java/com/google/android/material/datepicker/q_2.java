package com.google.android.material.datepicker;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import ora.lib.ads.ui.view.NativeAppOpenTopBar;

/**
 * Click listener merged by the shrinker; kind picks the target's type. 2: the native app-open
 * screen's top bar: once its loading time is over (finished), "continue" closes the screen that
 * hosts the bar.
 */
public final class q_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public q_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            NativeAppOpenTopBar bar = (NativeAppOpenTopBar) target;
            if (!bar.finished) {
                return;
            }
            Context context = bar.getContext();
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        }
    }
}
