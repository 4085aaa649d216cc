package com.moloco.sdk.internal.unity_bridge.internal;

import app.browser.TabController;
import ora.lib.oblebex.ui.presenter.WebBrowserPresenter;

/**
 * Background step of the secure browser's main presenter, chosen by kind. Kind 1 (arg: the url
 * the browser was opened for, or null) opens the url in a new current tab, or a blank one when no
 * tab is open, then shows the tabs.
 */
public final class e_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public e_2(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        WebBrowserPresenter presenter = (WebBrowserPresenter) target;
        String url = (String) arg;
        TabController controller = presenter.activityDelegate;
        if (url != null || controller.getTabCount() == 0) {
            controller.addTab(url, 0L, false);
        }
        presenter.mainHandler.post(() -> {
            contract.WebBrowserView view = (contract.WebBrowserView) presenter.view;
            if (view != null) {
                view.showTabs(presenter.activityDelegate.getActiveTabs(),
                        app.browser.TabPreferences.getCurrentTabId(presenter.activityDelegate.context), null);
            }
        });
    }
}
