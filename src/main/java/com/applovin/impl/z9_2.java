package com.applovin.impl;

import android.view.View;

import java.util.function.Consumer;

import config.NotificationCleanConfig;
import ora.lib.telsara.ui.activity.TelsaRaMainActivity;
import ora.lib.telsara.ui.presenter.TelsaRaMainPresenter;

/**
 * The app's own small result handler, picked by kind. Kind 2: the notification cleaner main screen
 * hears whether notification access was granted on the return from the system settings; if it
 * was, the cleaner is switched on and the list is shown.
 */
public final class z9_2 implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public z9_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        TelsaRaMainActivity activity = (TelsaRaMainActivity) target;
        if (!Boolean.TRUE.equals(result)) {
            TelsaRaMainActivity.LOG9.debug("Notification access is not granted");
            return;
        }
        activity.runOnUiThread(() -> {
            if (activity.isFinishing()) {
                return;
            }
            NotificationCleanConfig.setEnabled(activity, true);
            activity.grantUsageView.setVisibility(View.GONE);
            activity.setupTitleBar();
            ((TelsaRaMainPresenter) activity.presenterDelegate.getPresenter()).loadJunkNotifications();
        });
    }
}
