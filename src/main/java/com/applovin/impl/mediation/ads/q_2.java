package com.applovin.impl.mediation.ads;

import app.oblebex.task.TabWebViewDispatchTask;
import browsermodel.TabInfo;
import com.ironsource.sj_2;
import ora.lib.oblebex.ui.presenter.WebBrowserManageTabPresenter;

/**
 * Background step chosen by kind. Kind 2 (target: the tabs screen's presenter, arg: a tab): closes
 * the tab (for good after a few seconds unless undone), tells the screen and shows the list again.
 */
public final class q_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public q_2(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        WebBrowserManageTabPresenter presenter = (WebBrowserManageTabPresenter) target;
        TabInfo tab = (TabInfo) arg;
        presenter.tabStore.removeTab(tab.id, true);
        presenter.mainHandler.post(new TabWebViewDispatchTask(0, presenter, tab));
        presenter.mainHandler.post(new sj_2(presenter, 1));
    }
}
