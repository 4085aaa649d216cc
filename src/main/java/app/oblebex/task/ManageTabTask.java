/*
 * Makes the given tab the current one in the presenter's tab store, then posts a c0_2 built from
 * the presenter and the same tab id to the main handler.
 */
package app.oblebex.task;

import androidx.lifecycle.c0_2;

import ora.lib.oblebex.ui.presenter.WebBrowserManageTabPresenter;

public final class ManageTabTask implements Runnable {

    public final WebBrowserManageTabPresenter presenter;
    public final long tabId;

    public ManageTabTask(WebBrowserManageTabPresenter presenter, long tabId) {
        this.presenter = presenter;
        this.tabId = tabId;
    }

    @Override
    public void run() {
        WebBrowserManageTabPresenter p = this.presenter;
        p.tabStore.setCurrentTabId(this.tabId);
        p.mainHandler.post(new c0_2(p, this.tabId));
    }
}
