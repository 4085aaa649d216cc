package com.applovin.impl.sdk.nativeAd;

import browsermodel.TabInfo;
import ora.lib.oblebex.ui.presenter.WebBrowserPresenter;

/**
 * Background step of the secure browser's main presenter, chosen by kind. Kind 2 (arg: a tab)
 * makes the tab the current one, then shows the tabs (so the browser switches to it).
 */
public final class p_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public p_2(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        WebBrowserPresenter presenter = (WebBrowserPresenter) target;
        TabInfo tab = (TabInfo) arg;
        presenter.activityDelegate.setCurrentTabId(tab.id);
        presenter.mainHandler.post(() -> {
            contract.WebBrowserView view = (contract.WebBrowserView) presenter.view;
            if (view != null) {
                view.showTabs(presenter.activityDelegate.getActiveTabs(),
                        app.browser.TabPreferences.getCurrentTabId(presenter.activityDelegate.context), null);
            }
        });
    }
}
