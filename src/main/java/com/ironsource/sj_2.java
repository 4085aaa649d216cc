package com.ironsource;

import app.browser.TabPreferences;
import browsercontract.ManageTabView;
import ora.lib.common.ui.activity.PerformCleanActivity;
import ora.lib.oblebex.ui.presenter.WebBrowserManageTabPresenter;

/**
 * A step posted to the main thread, chosen by kind. Kind 1 (target: the tabs screen's presenter):
 * shows the open tabs, the current one highlighted. Kind 2 (target: the junk cleaner's clean
 * screen): the result interstitial, then the task result page.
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
            case 2: {
                // Target: the junk cleaner's clean screen, 500 ms after its done animation.
                PerformCleanActivity activity = (PerformCleanActivity) target;
                if (!activity.isFinishing()) {
                    activity.showInterstitialThen(activity::showTaskResult);
                }
                return;
            }
            default:
                return;
        }
    }
}
