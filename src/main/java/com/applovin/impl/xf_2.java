package com.applovin.impl;

import com.google.firebase.perf.metrics.Trace;

import java.util.List;

import ad.appopen.AdManager;
import l90.PermissionManagerLabelView;
import ora.lib.permissionmanager.ui.persenter.PermissionManagerLabelPresenter;
import permissions.model.PermissionGroup;
import app.main.listeners.BackToFrontCountDownTimer;
import ora.lib.main.ui.activity.BackToFrontLandingActivity;

/**
 * A shrunk runnable chosen by kind. Kind 3: the back-to-front app-open ad is loaded; the load
 * trace ends as "loaded" and the ad shows; when it closes or fails to show, the landing screen
 * closes and the user is back where they were. (Kind 2 is the permission manager's label load.)
 */
public final class xf_2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public xf_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        if (kind == 2) {
            // The permission manager's label list: read off the UI thread, shown on it.
            final PermissionManagerLabelPresenter presenter = (PermissionManagerLabelPresenter) first;
            final List<PermissionGroup> groups = presenter.manager.loadPermissionGroups();
            presenter.handler.post(() -> {
                PermissionManagerLabelView view = (PermissionManagerLabelView) presenter.view;
                if (view != null) {
                    view.showLabels(groups);
                }
            });
            return;
        }
        if (kind != 3) {
            return;
        }
        BackToFrontCountDownTimer timer = (BackToFrontCountDownTimer) first;
        Trace trace = (Trace) second;
        if (trace != null) {
            trace.putAttribute("result", "loaded");
            trace.stop();
        }
        final BackToFrontLandingActivity activity = timer.activity;
        if (activity.isFinishing()) {
            return;
        }
        AdManager.getInstance().showAppOpenAd(activity, "O_AppBackToFront", new AdManager.AppOpenCallback() {
            @Override
            public void onAdClosed() {
                activity.finishLanding();
            }

            @Override
            public void onAdFailed() {
                activity.finishLanding();
            }
        });
    }
}
