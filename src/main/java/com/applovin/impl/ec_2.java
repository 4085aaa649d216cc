/*
 * Deletes the chosen break-in reports through the presenter's overlay helper, queries the
 * remaining alerts on the calling thread, and hands the cursor to the view through the presenter's
 * handler.
 */
package com.applovin.impl;

import android.database.Cursor;

import java.util.HashMap;

import contract.BreakInAlertListView;
import ora.lib.applock.ui.presenter.BreakInAlertListPresenter;

/**
 * The app's own runnable (kind 2: the break-in alert list deletes the selected reports, id to
 * photo path, and reloads).
 */
public final class ec_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ec_2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        // Kind is never checked; every run treats target as the break-in list presenter.
        BreakInAlertListPresenter presenter = (BreakInAlertListPresenter) target;
        // The argument maps each report id to its photo path.
        presenter.overlayHelper.deleteAlerts((HashMap<Long, String>) argument);
        Cursor cursor = presenter.overlayHelper.loadAlerts();
        // getCount runs here on the worker thread before the cursor is handed over; its result is
        // not used.
        cursor.getCount();
        // If the view is gone when the post runs, the cursor is closed there, since nothing else
        // takes it.
        presenter.handler.post(() -> {
            BreakInAlertListView view = (BreakInAlertListView) presenter.view;
            if (view != null) {
                view.onAlertsLoaded(cursor);
            } else {
                cursor.close();
            }
        });
    }
}
