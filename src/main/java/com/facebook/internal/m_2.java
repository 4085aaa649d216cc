package com.facebook.internal;

import app.browser.TabController;
import com.ironsource.sj_2;
import ora.lib.oblebex.ui.presenter.WebBrowserManageTabPresenter;

/**
 * Background step chosen by kind. Kind 2 (target: the tabs screen's presenter): undoes the last
 * close, bringing back the tabs still marked for removal, and shows the list again.
 */
public final class m_2 implements Runnable {
    public final Object target;
    public final int kind;

    public m_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        WebBrowserManageTabPresenter presenter = (WebBrowserManageTabPresenter) target;
        TabController controller = presenter.tabStore;
        controller.mainHandler.removeCallbacks(controller.removeRunnable);
        controller.writeLock.lock();
        try {
            controller.pendingRemoves.clear();
            controller.notifyTabsChanged();
        } finally {
            controller.writeLock.unlock();
        }
        presenter.mainHandler.post(new sj_2(presenter, 1));
    }
}
