package app.common;

import app.browser.TabPreferences;
import contract.WebBrowserView;
import ora.lib.oblebex.ui.presenter.WebBrowserPresenter;

/**
 * A step posted to the main thread, chosen by kind. Kind 2 (target: the secure browser's main
 * presenter): shows the open tabs again (after one was closed), switching to the current one.
 */
public final class DeferredAction implements Runnable {
    public final Object target;
    public final int kind;

    public DeferredAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        WebBrowserPresenter presenter = (WebBrowserPresenter) target;
        WebBrowserView view = (WebBrowserView) presenter.view;
        if (view != null) {
            view.showTabs(presenter.activityDelegate.getActiveTabs(), TabPreferences.getCurrentTabId(presenter.activityDelegate.context), null);
        }
    }
}
