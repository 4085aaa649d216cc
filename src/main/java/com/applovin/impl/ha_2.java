package com.applovin.impl;

import android.app.Activity;
import android.view.View;

/** Click listener of several screens, chosen by kind. Kind 1 finishes the guide dialog activity that it holds. */
public final class ha_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ha_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            ((Activity) target).finish();
        }
    }
}
