package com.ironsource;

import browsercontract.HistoryView;
import ora.lib.oblebex.ui.presenter.WebBrowserEditUrlPresenter;

/**
 * Step of the address editor's presenter, chosen by kind. Kind 1 (arg: the address to open):
 * goes back to the browser with it, on the main thread.
 */
public final class pj_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public pj_2(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        WebBrowserEditUrlPresenter presenter = (WebBrowserEditUrlPresenter) target;
        presenter.mainHandler.post(() -> {
            HistoryView view = (HistoryView) presenter.view;
            if (view != null) {
                view.finishWithUrl((String) arg);
            }
        });
    }
}
