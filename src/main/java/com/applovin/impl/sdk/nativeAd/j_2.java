package com.applovin.impl.sdk.nativeAd;

import android.view.View;

import ora.lib.applock.ui.activity.BreakInAlertListActivity;

/** The app's own click handler: "edit" of the break-in alert list starts choosing alerts to delete. */
public final class j_2 implements View.OnClickListener, listitem.DeveloperItem.ResultListener {
    public final BreakInAlertListActivity activity;
    /** Set when this is the junk cleaner developer screen's row listener. */
    public ora.lib.mireria.ui.activity.MireRiaDeveloperActivity developer;

    public j_2(BreakInAlertListActivity activity) {
        this.activity = activity;
    }

    /** The junk cleaner developer screen's rows: 2 creates sample junk, 3 cleans empty folders. */
    public j_2(ora.lib.mireria.ui.activity.MireRiaDeveloperActivity developer) {
        this.activity = null;
        this.developer = developer;
    }

    @Override
    public void onItemClick(int position, int id) {
        app.contract2.TrafficActionView presenter = developer.presenterDelegate.getPresenter();
        if (id == 2) {
            presenter.onStopRequested();
        } else if (id == 3) {
            presenter.onStartRequested();
        }
    }

    @Override
    public void onClick(View view) {
        activity.setSelectionMode(true);
    }
}
