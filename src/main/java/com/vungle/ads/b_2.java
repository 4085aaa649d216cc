package com.vungle.ads;

import android.app.Activity;
import android.view.View;

/**
 * The app's own small click handler (merged into this package by the shrinker), picked by kind.
 * Kind 1: the notification cleaner main screen's title bar back button closes the screen.
 */
public final class b_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public b_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ((Activity) target).finish();
    }
}
