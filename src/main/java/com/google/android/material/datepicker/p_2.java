package com.google.android.material.datepicker;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import ora.lib.ads.ui.view.CountDownProgressButton;

/**
 * Click listener merged by the shrinker; kind picks the target's type and what a click does.
 * 1: the native interstitial's close button (CountDownProgressButton): once its countdown has
 * finished, the click closes the screen that hosts the button (the interstitial). 2: an activity's back button: finishes it.
 */
public final class p_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public p_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                CountDownProgressButton button = (CountDownProgressButton) target;
                // The close icon only shows, and the button only closes, after the countdown.
                if (button.finished) {
                    Context context = button.getContext();
                    while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                        context = ((ContextWrapper) context).getBaseContext();
                    }
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                }
                break;
            }
            case 2:
                ((Activity) target).finish();
                break;
            default:
                break;
        }
    }
}
