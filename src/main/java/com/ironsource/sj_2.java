package com.ironsource;

import app.browser.TabPreferences;
import browsercontract.ManageTabView;
import ora.lib.oblebex.ui.presenter.WebBrowserManageTabPresenter;

/**
 * A step posted to the main thread, chosen by kind. Kind 1 (target: the tabs screen's presenter):
 * shows the open tabs, the current one highlighted. Kind 2 (the junk cleaner's result) is
 * core-adsdk's to add.
 */
public final class sj_2 implements Runnable {
    public final Object target;
    public final int kind;

    public sj_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                WebBrowserManageTabPresenter presenter = (WebBrowserManageTabPresenter) target;
                ManageTabView view = (ManageTabView) presenter.view;
                if (view != null) {
                    view.showTabs(presenter.tabStore.getActiveTabs(), TabPreferences.getCurrentTabId(presenter.tabStore.context));
                }
                return;
            }
            default:
                return;
        }
    }
}
