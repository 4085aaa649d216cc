/*
 * Runs one of two jobs by action. Action 0 shows the TabInfo argument on a manage-tab presenter's
 * view. Any other value passes the target and a WebView argument to a static call on another
 * library's class. Target and argument must match the types of the chosen branch.
 */
package app.oblebex.task;

import android.webkit.WebView;

import browsermodel.TabInfo;
import browsercontract.ManageTabView;
import ora.lib.oblebex.ui.presenter.WebBrowserManageTabPresenter;

// Runs one of several unrelated actions, chosen by action
public final class TabWebViewDispatchTask implements Runnable {

    public final int action;
    public final Object target;
    public final Object argument;

    public TabWebViewDispatchTask(int action, Object target, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (this.action) {
            case 0:
                WebBrowserManageTabPresenter webBrowserManageTabPresenter = (WebBrowserManageTabPresenter) this.target;
                TabInfo tabInfo = (TabInfo) this.argument;
                ManageTabView manageTabView = (ManageTabView) webBrowserManageTabPresenter.view;

                // With no view attached, the tab is not shown.
                if (manageTabView != null) {
                    manageTabView.showTab(tabInfo);
                    return;
                }
                return;
            default:
                com.vungle.ads.internal.ui.z_2.c((com.vungle.ads.internal.ui.z_2) this.target, (WebView) this.argument);
                return;
        }
    }
}
