/*
 * Removes a tab through the presenter's activity delegate, then posts a DeferredAction with code 2
 * to the main handler.
 */
package app.oblebex.task;

import app.common.DeferredAction;
import ora.lib.oblebex.ui.presenter.WebBrowserPresenter;

public final class PresenterTabTask implements Runnable {

    public final WebBrowserPresenter presenter;
    public final long tabId;

    public PresenterTabTask(WebBrowserPresenter presenter, long tabId) {
        this.presenter = presenter;
        this.tabId = tabId;
    }

    @Override
    public void run() {
        // 交互：删除关闭标签页
        WebBrowserPresenter p = this.presenter;
        p.activityDelegate.removeTab(this.tabId, false);
        // If the removal left no active tabs, a blank tab is added so at least one remains.
        if (p.activityDelegate.getActiveTabs().isEmpty()) {
            p.activityDelegate.addTab(null, 0L, false);
        }

        p.mainHandler.post(new DeferredAction(p, 2));
    }
}
