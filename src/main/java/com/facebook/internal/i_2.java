package com.facebook.internal;

import app.oblebex.task.ManageTabIndexTask;
import com.ironsource.sj_2;
import ora.lib.oblebex.ui.presenter.WebBrowserManageTabPresenter;

/**
 * Background step chosen by kind. Kind 2 (target: the tabs screen's presenter): closes every tab,
 * undoable for a few seconds, tells the screen how many were closed and shows the (empty) list.
 */
public final class i_2 implements Runnable {
    public final Object target;
    public final int kind;

    public i_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        WebBrowserManageTabPresenter presenter = (WebBrowserManageTabPresenter) target;
        int count = presenter.tabStore.clearTabs(true);
        presenter.mainHandler.post(new ManageTabIndexTask(presenter, count));
        presenter.mainHandler.post(new sj_2(presenter, 1));
    }
}
