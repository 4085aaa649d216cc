/*
 * Passes the stored index to the manage-tab view's onTabCountChanged, and does nothing when the
 * presenter has no attached view.
 */
package app.oblebex.task;

import browsercontract.ManageTabView;
import ora.lib.oblebex.ui.presenter.WebBrowserManageTabPresenter;

public final class ManageTabIndexTask implements Runnable {

    public final WebBrowserManageTabPresenter presenter;
    /**
     * Delivered unchanged as the value given to onTabCountChanged.
     */
    public final int index;

    public ManageTabIndexTask(WebBrowserManageTabPresenter presenter, int index) {
        this.presenter = presenter;
        this.index = index;
    }

    @Override
    public void run() {
        ManageTabView manageTabView = (ManageTabView) this.presenter.view;
        if (manageTabView == null) {
            return;
        }
        manageTabView.onTabCountChanged(index);
    }
}
