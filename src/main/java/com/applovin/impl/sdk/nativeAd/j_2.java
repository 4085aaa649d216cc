package com.applovin.impl.sdk.nativeAd;

import android.view.View;

import ora.lib.applock.ui.activity.BreakInAlertListActivity;

/** The app's own click handler: "edit" of the break-in alert list starts choosing alerts to delete. */
public final class j_2 implements View.OnClickListener {
    public final BreakInAlertListActivity activity;

    public j_2(BreakInAlertListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.setSelectionMode(true);
    }
}
