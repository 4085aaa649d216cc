package com.applovin.impl;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import licenseui.ResumeClickListener;

/**
 * A shrunk click class. Kind 1: the demo upgrade screen's "manage subscription" link, which opens
 * the user's subscriptions page in Google Play for this app.
 */
public final class ed_2 implements View.OnClickListener {
    public final Object a;
    public final int b;

    public ed_2(Object a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void onClick(View view) {
        new ResumeClickListener((Activity) a, null).onClick((DialogInterface) null, DialogInterface.BUTTON_POSITIVE);
    }
}
