package com.applovin.impl;

import android.app.Activity;
import android.view.View;

/**
 * A shrunk click class that closes a screen, by kind: 1 is the demo upgrade screen's "upgraded"
 * button (the user already holds the licence), 2 the push developer screen's back button.
 */
public final class dd_2 implements View.OnClickListener {
    public final Object a;
    public final int b;

    public dd_2(Object a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void onClick(View view) {
        switch (b) {
            case 1:
            case 2:
            default:
                ((Activity) a).finish();
        }
    }
}
