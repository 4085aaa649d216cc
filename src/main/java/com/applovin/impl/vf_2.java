package com.applovin.impl;

import java.util.List;

import l90.PermissionManagerAppView;
import ora.lib.main.ui.activity.BackToFrontLandingActivity;
import ora.lib.permissionmanager.ui.persenter.PermissionManagerAppPresenter;
import permissions.model.PermissionItem;

/**
 * A shrunk runnable chosen by kind. Kind 4: the back-to-front landing screen's bar has filled
 * without an app-open ad, so the screen closes and the user is back where they were.
 * (Kind 2 is the permission manager's app list load, run on the background executor.)
 */
public final class vf_2 implements Runnable {
    public final Object target;
    public final int kind;

    public vf_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2: {
                // The permission manager's app list: read off the UI thread, shown on it.
                final PermissionManagerAppPresenter presenter = (PermissionManagerAppPresenter) target;
                final List<PermissionItem> apps = presenter.manager.loadApps();
                presenter.handler.post(() -> {
                    PermissionManagerAppView view = (PermissionManagerAppView) presenter.view;
                    if (view != null) {
                        view.showApps(apps);
                    }
                });
                return;
            }
            case 4:
                ((BackToFrontLandingActivity) target).finishLanding();
                return;
            default:
        }
    }
}
