package com.applovin.impl.sdk.nativeAd;

import android.content.Intent;
import android.view.View;

import ora.lib.applock.ui.activity.BreakInAlertListActivity;
import ora.lib.applock.ui.activity.BreakInAlertSettingActivity;

/** The app's own click handler: "settings" of the break-in alert list opens the break-in alert settings. */
public final class k_2 implements View.OnClickListener {
    public final BreakInAlertListActivity activity;

    public k_2(BreakInAlertListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, BreakInAlertSettingActivity.class));
    }
}
