package com.applovin.impl;

import android.view.View;

import ora.lib.wifisecurity.ui.activity.WifiSecurityMainActivity;

/** Click listener whose kind picks the job. Kind 1: the Wi-Fi check's title bar back button. */
public final class y9_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public y9_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        ((WifiSecurityMainActivity) target).onBackPressed();
    }
}
